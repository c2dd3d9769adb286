// Part of the stand-in for the app's backend (see StubServer.kt): the route table and one handler
// per endpoint the app calls, each answer computed from StubState and the request.
package ir.caldara.provider.stubs

import ir.caldara.provider.core.util.PersianDigits
import ir.caldara.provider.core.util.Roles
import ir.caldara.provider.core.util.Statuses
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeParseException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** One request as the handlers see it. */
internal class Call(
    val method: String,
    val query: Map<String, String>,
    val header: (String) -> String?,
    val body: ByteArray,
    val contentType: String?,
) {
    lateinit var user: User
    lateinit var provider: Provider

    /** The JSON object body; an empty body reads as {}. */
    val json: JsonObject by lazy {
        if (body.isEmpty()) JsonObject(emptyMap())
        else try {
            Json.parseToJsonElement(body.toString(Charsets.UTF_8)).asObject()
        } catch (e: ApiFailure) {
            throw e
        } catch (e: Exception) {
            invalid("body")
        }
    }
}

/** Who may call a route: anyone, a signed-in user, or a member of the X-Provider-Id provider. */
internal enum class Access { PUBLIC, USER, PROVIDER }

internal class Route(
    val method: String,
    val regex: Regex,
    val access: Access,
    /** A Roles.kt gate for changes; null lets every member through. */
    val gate: ((String?) -> Boolean)?,
    val handler: (Call, List<String>) -> JsonElement,
)

internal class StubApi(private val s: StubState, private val log: (String) -> Unit) {

    private val random = SecureRandom()

    private fun route(
        method: String, path: String, access: Access, gate: ((String?) -> Boolean)? = null,
        handler: (Call, List<String>) -> JsonElement,
    ) = Route(method, Regex(path.replace("{id}", "(\\d+)")), access, gate, handler)

    private val routes: List<Route> = listOf(
        // auth + me
        route("GET", "auth/config", Access.PUBLIC) { c, _ -> authConfig(c) },
        route("POST", "auth/otp/request", Access.PUBLIC) { c, _ -> otpRequest(c) },
        route("POST", "auth/otp/resend", Access.PUBLIC) { c, _ -> otpResend(c) },
        route("POST", "auth/otp/verify", Access.PUBLIC) { c, _ -> otpVerify(c) },
        route("POST", "auth/logout", Access.USER) { c, _ -> logout(c) },
        route("GET", "me", Access.USER) { c, _ -> obj("user", s.userJson(c.user)) },
        route("PATCH", "me", Access.USER) { c, _ -> patchMe(c) },
        route("POST", "me/avatar", Access.USER) { c, _ -> uploadAvatar(c) },
        route("GET", "health", Access.USER) { _, _ -> health() },
        // providers
        route("GET", "me/providers", Access.USER) { c, _ -> myProviders(c) },
        route("POST", "providers", Access.USER) { c, _ -> createProvider(c) },
        route("GET", "provider", Access.PROVIDER) { c, _ -> providerContext(c) },
        route("PATCH", "provider", Access.PROVIDER, Roles::canConfigure) { c, _ -> patchProvider(c) },
        route("POST", "provider/logo", Access.PROVIDER, Roles::canConfigure) { c, _ -> uploadLogo(c) },
        route("GET", "provider/members", Access.PROVIDER) { c, _ -> membersPage(c.provider) },
        route("POST", "provider/members", Access.PROVIDER, Roles::canManageMembers) { c, _ -> addMember(c) },
        route("DELETE", "provider/members/{id}", Access.PROVIDER, Roles::canManageMembers) { c, g -> removeMember(c, id(g[0])) },
        // appointments
        route("GET", "provider/appointments", Access.PROVIDER) { c, _ -> appointments(c) },
        route("GET", "provider/appointments/{id}", Access.PROVIDER) { c, g -> obj("appointment", s.appointmentJson(appointment(c, g[0]))) },
        route("POST", "provider/appointments/{id}/confirm", Access.PROVIDER, Roles::canOperate) { c, g ->
            moveAppointment(c, g[0], setOf("pending"), "confirmed")
        },
        route("POST", "provider/appointments/{id}/cancel", Access.PROVIDER, Roles::canOperate) { c, g ->
            moveAppointment(c, g[0], setOf("pending", "confirmed"), "cancelled")
        },
        route("POST", "provider/appointments/{id}/complete", Access.PROVIDER, Roles::canOperate) { c, g ->
            moveAppointment(c, g[0], setOf("confirmed", "in_progress"), "completed")
        },
        route("POST", "provider/appointments/{id}/reception", Access.PROVIDER, Roles::canOperate) { c, g -> reception(c, g[0]) },
        // service orders, reception, customers
        route("GET", "provider/service-orders", Access.PROVIDER) { c, _ -> orders(c) },
        route("POST", "provider/service-orders", Access.PROVIDER, Roles::canOperate) { c, _ -> walkIn(c) },
        route("GET", "provider/service-orders/{id}", Access.PROVIDER) { c, g -> orderEnvelope(order(c, g[0])) },
        route("PATCH", "provider/service-orders/{id}", Access.PROVIDER, Roles::canOperate) { c, g -> patchOrder(c, g[0]) },
        route("POST", "provider/service-orders/{id}/status", Access.PROVIDER, Roles::canOperate) { c, g -> orderStatus(c, g[0]) },
        route("POST", "provider/service-orders/{id}/items", Access.PROVIDER, Roles::canOperate) { c, g -> addItem(c, g[0]) },
        route("DELETE", "provider/service-orders/{id}/items/{id}", Access.PROVIDER, Roles::canOperate) { c, g -> deleteItem(c, g[0], g[1]) },
        route("GET", "provider/service-orders/{id}/photos", Access.PROVIDER) { c, g -> photos(order(c, g[0])) },
        route("POST", "provider/service-orders/{id}/photos", Access.PROVIDER, Roles::canOperate) { c, g -> uploadPhoto(c, g[0]) },
        route("DELETE", "provider/service-orders/{id}/photos/{id}", Access.PROVIDER, Roles::canOperate) { c, g -> deletePhoto(c, g[0], g[1]) },
        route("POST", "provider/service-orders/{id}/invoice", Access.PROVIDER, Roles::canFinance) { c, g -> issueInvoice(c, g[0]) },
        route("GET", "provider/reception/customer", Access.PROVIDER) { c, _ -> lookupCustomer(c) },
        route("GET", "provider/reception/vehicle", Access.PROVIDER) { c, _ -> lookupVehicle(c) },
        route("GET", "provider/customers", Access.PROVIDER) { c, _ -> customers(c) },
        route("GET", "provider/customers/{id}", Access.PROVIDER) { c, g -> customerFile(c, g[0]) },
        // invoices
        route("GET", "provider/invoices", Access.PROVIDER) { c, _ -> invoices(c) },
        route("GET", "provider/invoices/{id}", Access.PROVIDER) { c, g -> obj("invoice", s.invoiceJson(invoice(c, g[0]))) },
        route("POST", "provider/invoices/{id}/payments", Access.PROVIDER, Roles::canFinance) { c, g -> addPayment(c, g[0]) },
        route("POST", "provider/invoices/{id}/void", Access.PROVIDER, Roles::canFinance) { c, g -> voidInvoice(c, g[0]) },
        // reviews, catalog, hours, subscription
        route("GET", "provider/reviews", Access.PROVIDER) { c, _ -> reviews(c) },
        route("POST", "provider/reviews/{id}/reply", Access.PROVIDER, Roles::canConfigure) { c, g -> reply(c, g[0]) },
        route("GET", "provider/services", Access.PROVIDER) { c, _ -> fullPage(servicesOf(c).map(s::serviceJson)) },
        route("POST", "provider/services", Access.PROVIDER, Roles::canConfigure) { c, _ -> saveService(c, null) },
        route("PATCH", "provider/services/{id}", Access.PROVIDER, Roles::canConfigure) { c, g -> saveService(c, g[0]) },
        route("DELETE", "provider/services/{id}", Access.PROVIDER, Roles::canConfigure) { c, g -> deleteService(c, g[0]) },
        route("GET", "provider/working-hours", Access.PROVIDER) { c, _ -> hoursPage(c.provider) },
        route("PUT", "provider/working-hours", Access.PROVIDER, Roles::canConfigure) { c, _ -> replaceHours(c) },
        route("GET", "provider/subscription", Access.PROVIDER) { c, _ -> subscription(c) },
        route("GET", "plans", Access.USER) { _, _ -> fullPage(s.plans.map(s::planJson)) },
    )

    /** Answers one /v1/ request (path without the /v1/ prefix) with its payload; failures throw ApiFailure. */
    fun dispatch(path: String, call: Call): JsonElement {
        val candidates = routes.filter { it.regex.matches(path) }
        if (candidates.isEmpty()) fail("not_found")
        val route = candidates.firstOrNull { it.method == call.method } ?: fail("method_not_allowed")
        if (route.access != Access.PUBLIC) call.user = currentUser(call) ?: fail("unauthorized")
        if (route.access == Access.PROVIDER) {
            val providerId = call.header("X-Provider-Id")?.trim()?.takeIf { it.isNotEmpty() } ?: fail("provider_required")
            val provider = providerId.toLongOrNull()?.let { s.providers[it] } ?: fail("forbidden")
            val member = s.memberOf(provider.id, call.user.id) ?: fail("forbidden")
            if (route.gate != null && !route.gate.invoke(member.role)) fail("forbidden")
            call.provider = provider
        }
        return route.handler(call, route.regex.matchEntire(path)!!.groupValues.drop(1))
    }

    private fun currentUser(c: Call): User? {
        val auth = c.header("Authorization") ?: return null
        if (!auth.startsWith("Bearer ", ignoreCase = true)) return null
        val token = auth.substring(7).trim()
        val session = s.sessions[token] ?: return null
        if (session.expiresAt.isBefore(now())) {
            s.sessions.remove(token)
            return null
        }
        return s.users[session.userId]
    }

    // ---- helpers -------------------------------------------------------------------------------

    private fun obj(key: String, value: JsonElement) = buildJsonObject { put(key, value) }

    private fun id(text: String): Long = text.toLongOrNull() ?: fail("not_found")

    private fun pageParam(c: Call): Int {
        val raw = c.query["page"] ?: return 1
        return raw.toIntOrNull()?.takeIf { it >= 1 } ?: invalid("page")
    }

    private fun meta(page: Int, perPage: Int, total: Int) = buildJsonObject {
        put("page", page)
        put("perPage", perPage)
        put("total", total)
        put("totalPages", (total + perPage - 1) / perPage)
    }

    /** Page<T> of [all] for the requested page, 20 per page. */
    private fun paged(c: Call, all: List<JsonElement>, perPage: Int = 20): JsonObject {
        val page = pageParam(c)
        val from = ((page - 1).toLong() * perPage).coerceAtMost(all.size.toLong()).toInt()
        return buildJsonObject {
            put("items", JsonArray(all.subList(from, (from + perPage).coerceAtMost(all.size))))
            put("meta", meta(page, perPage, all.size))
        }
    }

    /** Page<T> holding every item, for the lists the app reads without paging. */
    private fun fullPage(all: List<JsonElement>) = buildJsonObject {
        put("items", JsonArray(all))
        put("meta", meta(1, maxOf(20, all.size), all.size))
    }

    private fun date(c: Call, key: String): LocalDate? = c.query[key]?.let {
        try {
            LocalDate.parse(PersianDigits.toEnglish(it.trim()))
        } catch (e: DateTimeParseException) {
            invalid(key)
        }
    }

    private fun mobile(raw: String?, field: String): String {
        val m = PersianDigits.toEnglish(raw ?: invalid(field)).trim()
        return if (Regex("^09\\d{9}$").matches(m)) m else invalid(field)
    }

    /** A trimmed optional string: absent stays null (no change), "" becomes a cleared value. */
    private fun JsonObject.text(key: String): String? = str(key)?.trim()

    private fun Call.upload(): Upload = parseMultipart(contentType, body)

    private fun storeFile(upload: Upload): String {
        val ext = upload.extension()
        val name = "${s.nextId("file")}.$ext"
        s.files[name] = StoredFile(upload.bytes, upload.contentType?.takeUnless { '*' in it } ?: "image/" + ext.replace("jpg", "jpeg"))
        return name
    }

    private fun code(length: Int) = buildString { repeat(length) { append(random.nextInt(10)) } }

    private fun token() = buildString { repeat(32) { append("0123456789abcdef"[random.nextInt(16)]) } }

    // ---- auth + me -----------------------------------------------------------------------------

    private fun authConfig(c: Call): JsonElement {
        val user = currentUser(c)
        return buildJsonObject {
            put("authenticated", user != null)
            if (user != null) put("user", s.userJson(user))
            put("otp", buildJsonObject {
                put("length", s.otpLength)
                put("ttl", s.otpTtl)
                put("resendAfter", s.otpResendAfter)
                put("methods", JsonArray(s.otpMethods.map { JsonPrimitive(it) }))
            })
            put("features", s.features)
        }
    }

    private fun newOtp(mobile: String, method: String): JsonElement {
        val send = OtpSend("snd_" + token().take(16), mobile, code(s.otpLength), now().plusSeconds(s.otpTtl.toLong()))
        s.otpSends[send.sendId] = send
        log("OTP for $mobile: ${send.code} (sendId ${send.sendId})")
        return buildJsonObject {
            put("sendId", send.sendId)
            put("method", method)
            put("codeLength", s.otpLength)
            put("expiresIn", s.otpTtl)
            put("resendAfter", s.otpResendAfter)
        }
    }

    private fun otpMethod(c: Call): String {
        val method = c.json.str("method") ?: return s.otpMethods.first()
        return if (method in s.otpMethods) method else invalid("method")
    }

    private fun otpRequest(c: Call): JsonElement {
        val mobile = mobile(c.json.str("mobile"), "mobile")
        return newOtp(mobile, otpMethod(c))
    }

    /** A new code under a new sendId; the old sendId stops working. */
    private fun otpResend(c: Call): JsonElement {
        val sendId = c.json.str("sendId") ?: invalid("sendId")
        val old = s.otpSends.remove(sendId) ?: fail("otp_expired")
        return newOtp(old.mobile, otpMethod(c))
    }

    private fun otpVerify(c: Call): JsonElement {
        val body = c.json
        val sendId = body.str("sendId") ?: invalid("sendId")
        val code = PersianDigits.toEnglish(body.str("code") ?: invalid("code")).trim()
        val remember = body.bool("remember") ?: true
        val send = s.otpSends[sendId] ?: fail("otp_expired")
        if (send.expiresAt.isBefore(now())) {
            s.otpSends.remove(sendId)
            fail("otp_expired")
        }
        if (send.attempts >= s.otpMaxAttempts) {
            s.otpSends.remove(sendId)
            fail("too_many_requests")
        }
        if (code != send.code) {
            send.attempts++
            fail("invalid_otp")
        }
        s.otpSends.remove(sendId)
        val existing = s.userByMobile(send.mobile)
        val user = existing ?: User(s.nextId("user"), send.mobile, null, null, null).also { s.users[it.id] = it }
        val token = token()
        val expiresAt = now().plus(if (remember) Duration.ofDays(30) else Duration.ofDays(1))
        s.sessions[token] = Session(user.id, expiresAt)
        log("Signed in ${user.mobile} (user ${user.id}${if (existing == null) ", new" else ""})")
        return buildJsonObject {
            put("token", token)
            put("tokenType", "Bearer")
            put("expiresAt", expiresAt.toString())
            put("isNewUser", existing == null)
            put("profileCompleted", !user.firstName.isNullOrBlank())
            put("user", s.userJson(user))
        }
    }

    private fun logout(c: Call): JsonElement {
        val token = c.header("Authorization")!!.substring(7).trim()
        return buildJsonObject { put("loggedOut", s.sessions.remove(token) != null) }
    }

    private fun patchMe(c: Call): JsonElement {
        val body = c.json
        // A name sent as null (or blank) clears it; a name left out stays.
        if ("firstName" in body) c.user.firstName = body.text("firstName")?.ifEmpty { null }
        if ("lastName" in body) c.user.lastName = body.text("lastName")?.ifEmpty { null }
        return obj("user", s.userJson(c.user))
    }

    private fun uploadAvatar(c: Call): JsonElement {
        val url = "/files/" + storeFile(c.upload())
        c.user.avatar = url
        return buildJsonObject { put("url", url); put("user", s.userJson(c.user)) }
    }

    private fun health() = buildJsonObject {
        put("service", "caldara-provider-stub")
        put("status", "ok")
        put("apiVersion", "v1")
        put("env", "local")
        put("time", now().toString())
        put("database", buildJsonObject {
            put("driver", "memory")
            put("driverAvailable", true)
            put("connected", true)
        })
    }

    // ---- providers -----------------------------------------------------------------------------

    private fun myProviders(c: Call) =
        fullPage(s.members.filter { it.userId == c.user.id && it.providerId in s.providers }.map(s::membershipJson))

    private fun createProvider(c: Call): JsonElement {
        val body = c.json
        val name = body.text("name")?.takeIf { it.isNotEmpty() } ?: invalid("name")
        val p = Provider(s.nextId("provider"), name, body.text("description")?.ifEmpty { null },
            body.text("phone")?.ifEmpty { null }, body.text("city")?.ifEmpty { null }, null, null)
        s.providers[p.id] = p
        s.members += Member(p.id, c.user.id, Roles.OWNER, now())
        log("Provider ${p.id} \"${p.name}\" created by ${c.user.mobile}")
        return buildJsonObject { put("provider", s.providerJson(p)); put("role", Roles.OWNER) }
    }

    private fun providerContext(c: Call) = obj("provider", s.providerJson(c.provider))

    private fun patchProvider(c: Call): JsonElement {
        val body = c.json
        val p = c.provider
        body.text("name")?.let { p.name = it.ifEmpty { invalid("name") } }
        body.text("description")?.let { p.description = it.ifEmpty { null } }
        body.text("phone")?.let { p.phone = it.ifEmpty { null } }
        body.text("city")?.let { p.city = it.ifEmpty { null } }
        body.text("address")?.let { p.address = it.ifEmpty { null } }
        return providerContext(c)
    }

    private fun uploadLogo(c: Call): JsonElement {
        val url = "/files/" + storeFile(c.upload())
        c.provider.logo = url
        return buildJsonObject { put("url", url); put("provider", s.providerJson(c.provider)) }
    }

    private val roleOrder = listOf(Roles.OWNER) + Roles.ASSIGNABLE

    private fun membersPage(p: Provider) = fullPage(
        s.members.filter { it.providerId == p.id }
            .sortedWith(compareBy<Member>({ roleOrder.indexOf(it.role).let { i -> if (i < 0) 99 else i } }, { it.createdAt }))
            .map(s::memberJson),
    )

    private fun addMember(c: Call): JsonElement {
        val body = c.json
        val mobile = mobile(body.str("mobile"), "mobile")
        val role = body.str("role")?.takeIf { it in Roles.ASSIGNABLE } ?: invalid("role")
        val user = s.userByMobile(mobile) ?: User(s.nextId("user"), mobile, null, null, null).also { s.users[it.id] = it }
        if (s.memberOf(c.provider.id, user.id) != null) fail("already_member")
        s.members += Member(c.provider.id, user.id, role, now())
        return membersPage(c.provider)
    }

    private fun removeMember(c: Call, userId: Long): JsonElement {
        val member = s.memberOf(c.provider.id, userId) ?: fail("not_found")
        if (member.role == Roles.OWNER && s.members.count { it.providerId == c.provider.id && it.role == Roles.OWNER } <= 1) {
            fail("last_owner")
        }
        s.members.remove(member)
        return buildJsonObject { put("removed", true); put("userId", userId) }
    }

    // ---- appointments --------------------------------------------------------------------------

    private val appointmentStatuses = setOf("pending", "confirmed", "in_progress", "completed", "cancelled")

    private fun appointments(c: Call): JsonElement {
        val date = date(c, "date")
        val status = c.query["status"]?.also { if (it !in appointmentStatuses) invalid("status") }
        val list = s.appointments.values
            .filter { it.providerId == c.provider.id }
            .filter { date == null || it.scheduledAt.tehranDate() == date }
            .filter { status == null || it.status == status }
            .let { l -> if (date != null) l.sortedBy { it.scheduledAt } else l.sortedByDescending { it.scheduledAt } }
        return paged(c, list.map(s::appointmentJson))
    }

    private fun appointment(c: Call, idText: String): Appointment =
        s.appointments[id(idText)]?.takeIf { it.providerId == c.provider.id } ?: fail("not_found")

    /**
     * The appointment machine the app's buttons follow (AppointmentDto.canConfirm/canCancel/
     * canComplete; reception only from confirmed): anything else is invalid_transition.
     */
    private fun moveAppointment(c: Call, idText: String, from: Set<String>, to: String): JsonElement {
        val a = appointment(c, idText)
        if (a.status !in from) fail("invalid_transition")
        if (to == "cancelled") a.cancelReason = c.json.text("reason")?.ifEmpty { null }
        a.status = to
        return obj("appointment", s.appointmentJson(a))
    }

    /** Confirmed → in_progress, opening a service order with the booked services as labor items. */
    private fun reception(c: Call, idText: String): JsonElement {
        val a = appointment(c, idText)
        if (a.status != "confirmed") fail("invalid_transition")
        val odometer = c.json.long("odometerIn")?.also { if (it < 0) invalid("odometerIn") }
        val vehicleId = a.vehicleId ?: invalid("vehicle")
        a.status = "in_progress"
        val order = newOrder(c.provider.id, a.customerId, vehicleId, a.id, odometer)
        a.services.forEach { order.items += OrderItem(s.nextId("item"), "labor", it.title, null, 1, it.price ?: 0, "approved", null) }
        return orderEnvelope(order)
    }

    // ---- service orders ------------------------------------------------------------------------

    private val orderStatuses = Statuses.ORDER_FLOW.toSet() + "cancelled"

    private fun newOrder(providerId: Long, customerId: Long?, vehicleId: Long, appointmentId: Long?, odometer: Long?): ServiceOrder {
        val id = s.nextId("order")
        val at = now()
        val order = ServiceOrder(id, providerId, customerId, vehicleId, appointmentId, s.orderCode(id), "reception", odometer,
            null, null, null, at, null, mutableListOf(TimelineEvent("reception", null, at)), mutableListOf())
        s.orders[id] = order
        return order
    }

    private fun orderEnvelope(o: ServiceOrder) = obj("serviceOrder", s.orderJson(o))

    private fun order(c: Call, idText: String): ServiceOrder =
        s.orders[id(idText)]?.takeIf { it.providerId == c.provider.id } ?: fail("not_found")

    private fun orders(c: Call): JsonElement {
        val status = c.query["status"]?.also { if (it !in orderStatuses) invalid("status") }
        val date = date(c, "date")
        val from = date(c, "from")
        val to = date(c, "to")
        val list = s.orders.values
            .filter { it.providerId == c.provider.id }
            .filter { status == null || it.status == status }
            .filter {
                val day = it.createdAt.tehranDate()
                (date == null || day == date) && (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))
            }
            .sortedByDescending { it.createdAt }
        return paged(c, list.map(s::orderSummaryJson))
    }

    private fun plateParts(left: String?, letter: String?, middle: String?, region: String?): List<String> {
        val parts = listOf("left" to left, "letter" to letter, "middle" to middle, "region" to region)
            .map { (k, v) -> k to PersianDigits.toEnglish(v ?: invalid(k)).trim() }
        for ((k, v) in parts) {
            if (v.isEmpty() || (k != "letter" && !v.all { it in '0'..'9' })) invalid(k)
        }
        return parts.map { it.second }
    }

    private fun findVehicle(providerId: Long, p: List<String>): Vehicle? = s.vehicles.values.firstOrNull {
        it.providerId == providerId && it.left == p[0] && it.letter == p[1] && it.middle == p[2] && it.region == p[3]
    }

    /** Finds or creates the vehicle and (when any customer detail is given) the customer, then opens an order. */
    private fun walkIn(c: Call): JsonElement {
        val body = c.json
        val vehicleJson = body["vehicle"] as? JsonObject ?: invalid("vehicle")
        val plate = vehicleJson["plate"] as? JsonObject ?: invalid("vehicle.plate")
        val parts = plateParts(plate.str("left"), plate.str("letter"), plate.str("middle"), plate.str("region"))
        val odometer = body.long("odometerIn")?.also { if (it < 0) invalid("odometerIn") }
        val customerJson = body.objOrEmpty("customer")
        val mobile = customerJson.str("mobile")?.let { mobile(it, "customer.mobile") }
        val firstName = customerJson.text("firstName")?.ifEmpty { null }
        val lastName = customerJson.text("lastName")?.ifEmpty { null }

        val pid = c.provider.id
        val vehicle = findVehicle(pid, parts)
            ?: Vehicle(s.nextId("vehicle"), pid, null, parts[0], parts[1], parts[2], parts[3], null, null, null)
                .also { s.vehicles[it.id] = it }
        vehicleJson.text("brand")?.ifEmpty { null }?.let { vehicle.brand = it }
        vehicleJson.text("model")?.ifEmpty { null }?.let { vehicle.model = it }
        vehicleJson.text("color")?.ifEmpty { null }?.let { vehicle.color = it }

        // A mobile picks (or creates) that customer; names alone go to the vehicle's customer, or a new one.
        val customer = when {
            mobile != null -> s.customers.values.firstOrNull { it.providerId == pid && it.mobile == mobile }
                ?: Customer(s.nextId("customer"), pid, mobile, null, null, null).also { s.customers[it.id] = it }
            firstName != null || lastName != null -> vehicle.customerId?.let { s.customers[it] }
                ?: Customer(s.nextId("customer"), pid, null, null, null, null).also { s.customers[it.id] = it }
            else -> vehicle.customerId?.let { s.customers[it] }
        }
        if (customer != null) {
            firstName?.let { customer.firstName = it }
            lastName?.let { customer.lastName = it }
            vehicle.customerId = customer.id
        }
        val order = newOrder(pid, customer?.id, vehicle.id, null, odometer)
        log("Walk-in order ${order.id} for plate ${s.plateDisplay(vehicle)}")
        return orderEnvelope(order)
    }

    private fun patchOrder(c: Call, idText: String): JsonElement {
        val o = order(c, idText)
        val body = c.json
        body.text("technicianNote")?.let { o.technicianNote = it.ifEmpty { null } }
        body.text("recommendations")?.let { o.recommendations = it.ifEmpty { null } }
        body.text("warranty")?.let { o.warranty = it.ifEmpty { null } }
        body.long("odometerIn")?.let { o.odometerIn = if (it < 0) invalid("odometerIn") else it }
        return orderEnvelope(o)
    }

    /** Statuses.kt's machine: the next step of ORDER_FLOW, or cancelled while the order is active. */
    private fun orderStatus(c: Call, idText: String): JsonElement {
        val o = order(c, idText)
        val body = c.json
        val target = body.str("status")?.takeIf { it in orderStatuses } ?: invalid("status")
        val allowed = target == Statuses.nextOrderStatus(o.status) || (target == "cancelled" && Statuses.isActiveOrder(o.status))
        if (!allowed) fail("invalid_transition")
        val at = now()
        o.status = target
        if (target == "delivered") o.deliveredAt = at
        o.timeline += TimelineEvent(target, body.text("note")?.ifEmpty { null }, at)
        return orderEnvelope(o)
    }

    private fun addItem(c: Call, idText: String): JsonElement {
        val o = order(c, idText)
        if (!Statuses.isActiveOrder(o.status)) fail("invalid_transition")
        val body = c.json
        val type = body.str("type")?.takeIf { it == "part" || it == "labor" } ?: invalid("type")
        val title = body.text("title")?.takeIf { it.isNotEmpty() } ?: invalid("title")
        val quantity = body.int("quantity") ?: 1
        if (quantity < 1) invalid("quantity")
        val unitPrice = body.long("unitPrice") ?: 0
        if (unitPrice < 0) invalid("unitPrice")
        o.items += OrderItem(s.nextId("item"), type, title, body.text("description")?.ifEmpty { null }, quantity, unitPrice, "approved", null)
        return orderEnvelope(o)
    }

    private fun deleteItem(c: Call, idText: String, itemText: String): JsonElement {
        val o = order(c, idText)
        val itemId = id(itemText)
        val item = o.items.firstOrNull { it.id == itemId } ?: fail("not_found")
        if (!Statuses.isActiveOrder(o.status)) fail("invalid_transition")
        o.items.remove(item)
        return orderEnvelope(o)
    }

    private fun photos(o: ServiceOrder) =
        obj("photos", JsonArray(s.photos.values.filter { it.orderId == o.id }.map(s::photoJson)))

    /** The stage is the upload's file-name prefix, "before_…" or "after_…" (missing.md §2.8). */
    private fun uploadPhoto(c: Call, idText: String): JsonElement {
        val o = order(c, idText)
        val upload = c.upload()
        val stage = upload.fileName?.substringBefore('_')?.takeIf { it == "before" || it == "after" } ?: invalid("file")
        val photo = Photo(s.nextId("photo"), o.id, stage, storeFile(upload))
        s.photos[photo.id] = photo
        return obj("photo", s.photoJson(photo))
    }

    private fun deletePhoto(c: Call, idText: String, photoText: String): JsonElement {
        val o = order(c, idText)
        val photo = s.photos[id(photoText)]?.takeIf { it.orderId == o.id } ?: fail("not_found")
        s.photos.remove(photo.id)
        s.files.remove(photo.fileName)
        return buildJsonObject { put("deleted", true) }
    }

    private fun lookupCustomer(c: Call): JsonElement {
        val mobile = mobile(c.query["mobile"], "mobile")
        val customer = s.customers.values.firstOrNull { it.providerId == c.provider.id && it.mobile == mobile }
        return buildJsonObject {
            put("found", customer != null)
            if (customer != null) {
                put("customer", s.customerInfo(customer))
                put("vehicles", JsonArray(s.vehicles.values.filter { it.customerId == customer.id }.map(s::vehicleInfo)))
            }
        }
    }

    /** Parts are matched after Persian digits become ASCII and spaces are trimmed; an empty part finds nothing. */
    private fun lookupVehicle(c: Call): JsonElement {
        val q = c.query
        listOf("left", "letter", "middle", "region").forEach { if (it !in q) invalid(it) }
        val parts = listOf(q["left"], q["letter"], q["middle"], q["region"]).map { PersianDigits.toEnglish(it!!).trim() }
        val vehicle = findVehicle(c.provider.id, parts)
        return buildJsonObject {
            put("found", vehicle != null)
            if (vehicle != null) {
                put("vehicle", s.vehicleInfo(vehicle))
                vehicle.customerId?.let { s.customers[it] }?.let { put("customer", s.customerInfo(it)) }
            }
        }
    }

    private fun customers(c: Call): JsonElement {
        val q = c.query["q"]?.let { PersianDigits.toEnglish(it).trim() }?.takeIf { it.isNotEmpty() }
        val list = s.customers.values
            .filter { it.providerId == c.provider.id }
            .filter {
                q == null || it.mobile?.contains(q) == true ||
                    fullName(it.firstName, it.lastName)?.contains(q, ignoreCase = true) == true
            }
            .sortedBy { it.id }
        return paged(c, list.map(s::customerInfo))
    }

    private fun customerFile(c: Call, idText: String): JsonElement {
        val customer = s.customers[id(idText)]?.takeIf { it.providerId == c.provider.id } ?: fail("not_found")
        return buildJsonObject {
            put("customer", s.customerInfo(customer))
            put("appointments", JsonArray(s.appointments.values.filter { it.customerId == customer.id }
                .sortedByDescending { it.scheduledAt }.map(s::appointmentJson)))
            put("serviceOrders", JsonArray(s.orders.values.filter { it.customerId == customer.id }
                .sortedByDescending { it.createdAt }.map(s::orderSummaryJson)))
            put("invoices", JsonArray(s.invoices.values.filter { it.customerId == customer.id }
                .sortedByDescending { it.issuedAt }.map(s::invoiceJson)))
        }
    }

    // ---- invoices ------------------------------------------------------------------------------

    private val invoiceStatuses = setOf("unpaid", "partially_paid", "paid", "void")

    private fun invoice(c: Call, idText: String): Invoice =
        s.invoices[id(idText)]?.takeIf { it.providerId == c.provider.id } ?: fail("not_found")

    private fun invoices(c: Call): JsonElement {
        val status = c.query["status"]?.also { if (it !in invoiceStatuses) invalid("status") }
        val list = s.invoices.values
            .filter { it.providerId == c.provider.id && (status == null || it.status == status) }
            .sortedByDescending { it.issuedAt }
        return paged(c, list.map(s::invoiceJson))
    }

    /** Only a delivered order is invoiced, once (a voided invoice frees it again). */
    private fun issueInvoice(c: Call, idText: String): JsonElement {
        val o = order(c, idText)
        if (s.invoices.values.any { it.serviceOrderId == o.id && !it.voided }) fail("already_invoiced")
        if (o.status != "delivered") fail("invalid_transition")
        val body = c.json
        val lines = s.invoiceLines(o)
        val subtotal = lines.sumOf { it.totalPrice }
        val discount = body.long("discount") ?: 0
        if (discount < 0 || discount > subtotal) invalid("discount")
        val tax = body.long("tax") ?: 0
        if (tax < 0) invalid("tax")
        val dueAt = body.str("dueAt")?.let {
            try {
                Instant.parse(it)
            } catch (e: DateTimeParseException) {
                try {
                    LocalDate.parse(it).atTime(LocalTime.MAX.withNano(0)).atZone(TEHRAN).toInstant()
                } catch (e2: DateTimeParseException) {
                    invalid("dueAt")
                }
            }
        }
        val id = s.nextId("invoice")
        val invoice = Invoice(id, c.provider.id, o.id, o.customerId, s.invoiceCode(id), lines, discount, tax,
            body.text("note")?.ifEmpty { null }, now(), dueAt, false, mutableListOf())
        s.invoices[id] = invoice
        log("Invoice ${invoice.invoiceNumber} issued for order ${o.id}: total ${invoice.total}")
        return obj("invoice", s.invoiceJson(invoice))
    }

    private val paymentMethods = setOf("cash", "card", "gateway", "wallet")

    private fun addPayment(c: Call, idText: String): JsonElement {
        val invoice = invoice(c, idText)
        val body = c.json
        val amount = body.long("amount") ?: invalid("amount")
        if (amount <= 0) invalid("amount")
        val method = body.str("method") ?: "cash"
        if (method !in paymentMethods) invalid("method")
        if (invoice.status !in setOf("unpaid", "partially_paid") || invoice.balanceDue <= 0) fail("invoice_not_payable")
        if (amount > invoice.balanceDue) invalid("amount")
        invoice.payments += Payment(amount, method, now())
        return obj("invoice", s.invoiceJson(invoice))
    }

    /** Only an invoice with no payment yet can be voided. */
    private fun voidInvoice(c: Call, idText: String): JsonElement {
        val invoice = invoice(c, idText)
        if (invoice.status != "unpaid") fail("invalid_transition")
        invoice.voided = true
        return obj("invoice", s.invoiceJson(invoice))
    }

    // ---- reviews, services, working hours, subscription ---------------------------------------

    private fun reviews(c: Call): JsonElement {
        val all = s.reviews.values.filter { it.providerId == c.provider.id }.sortedByDescending { it.createdAt }
        val page = paged(c, all.map(s::reviewJson))
        val recommendations = all.mapNotNull { it.recommend }
        return buildJsonObject {
            put("items", page["items"]!!)
            put("summary", buildJsonObject {
                if (all.isNotEmpty()) put("avg", Math.round(all.map { it.rating }.average() * 10) / 10.0)
                put("count", all.size)
                if (recommendations.isNotEmpty()) put("recommendRate", recommendations.count { it }.toDouble() / recommendations.size)
            })
            put("meta", page["meta"]!!)
        }
    }

    private fun reply(c: Call, idText: String): JsonElement {
        val review = s.reviews[id(idText)]?.takeIf { it.providerId == c.provider.id } ?: fail("not_found")
        review.replyText = c.json.text("text")?.takeIf { it.isNotEmpty() } ?: invalid("text")
        review.replyAt = now()
        return obj("review", s.reviewJson(review))
    }

    private fun servicesOf(c: Call) = s.services.values.filter { it.providerId == c.provider.id }.sortedBy { it.id }

    private fun saveService(c: Call, idText: String?): JsonElement {
        val existing = idText?.let { t -> s.services[id(t)]?.takeIf { it.providerId == c.provider.id } ?: fail("not_found") }
        val body = c.json
        val title = body.text("title")?.takeIf { it.isNotEmpty() } ?: invalid("title")
        if (servicesOf(c).any { it !== existing && it.title.equals(title, ignoreCase = true) }) fail("already_exists")
        val price = body.long("price")?.also { if (it < 0) invalid("price") }
        val duration = body.int("durationMin")?.also { if (it <= 0) invalid("durationMin") }
        val description = body.text("description")?.ifEmpty { null }
        val service = existing?.apply {
            this.title = title
            if (body.has("description")) this.description = description
            if (body.has("price")) this.price = price
            if (body.has("durationMin")) this.durationMin = duration
            body.bool("isActive")?.let { isActive = it }
        } ?: CatalogService(s.nextId("service"), c.provider.id, title, description, price, duration, body.bool("isActive") ?: true)
            .also { s.services[it.id] = it }
        return obj("service", s.serviceJson(service))
    }

    private fun deleteService(c: Call, idText: String): JsonElement {
        val service = s.services[id(idText)]?.takeIf { it.providerId == c.provider.id } ?: fail("not_found")
        s.services.remove(service.id)
        return buildJsonObject { put("deleted", true) }
    }

    private fun hoursPage(p: Provider) = fullPage((s.workingHours[p.id] ?: emptyList()).sortedBy { it.weekday }.map(s::workingHourJson))

    private val hhmm = Regex("^([01]\\d|2[0-3]):[0-5]\\d$")

    /** Replaces the week with the given days (0 = Saturday … 6 = Friday); missing days read as closed. */
    private fun replaceHours(c: Call): JsonElement {
        val days = c.json.list("days").map { d ->
            val weekday = d.int("weekday")?.takeIf { it in 0..6 } ?: invalid("weekday")
            if (d.bool("isClosed") == true) {
                WorkingHour(weekday, null, null, true)
            } else {
                val open = d.str("openTime")?.takeIf { hhmm.matches(it) } ?: invalid("openTime")
                val close = d.str("closeTime")?.takeIf { hhmm.matches(it) && it > open } ?: invalid("closeTime")
                WorkingHour(weekday, open, close, false)
            }
        }
        if (days.map { it.weekday }.toSet().size != days.size) invalid("weekday")
        s.workingHours[c.provider.id] = days
        return hoursPage(c.provider)
    }

    private fun subscription(c: Call): JsonElement {
        val current = s.subscriptions.filter { it.providerId == c.provider.id }.maxByOrNull { it.startedAt }
        return buildJsonObject {
            if (current != null) {
                put("planCode", current.planCode)
                put("subscription", s.subscriptionJson(current))
            }
        }
    }
}

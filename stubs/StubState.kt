// Part of the stand-in for the app's backend (see StubServer.kt): its in-memory records, loaded
// from seed.json, and their JSON in the shapes the app's DTOs read.
package ir.caldara.provider.stubs

import ir.caldara.provider.core.util.Plate
import ir.caldara.provider.core.util.Statuses
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/** The day boundary of the app's date filters and of the seed's day offsets. */
internal val TEHRAN: ZoneId = ZoneId.of("Asia/Tehran")

internal fun now(): Instant = Instant.now().truncatedTo(ChronoUnit.SECONDS)

internal fun Instant.tehranDate(): LocalDate = atZone(TEHRAN).toLocalDate()

/** Answered with the error envelope; the HTTP status comes from [HTTP_STATUS]. */
internal class ApiFailure(val code: String, val details: JsonElement = JsonNull) : RuntimeException(code) {
    val http: Int get() = HTTP_STATUS[code] ?: 500
}

/** Error code → HTTP status, one status per code (codes from core/network/ErrorCodes.kt). */
internal val HTTP_STATUS = mapOf(
    "validation_error" to 400, "invalid_otp" to 400, "provider_required" to 400,
    "unauthorized" to 401,
    "forbidden" to 403,
    "not_found" to 404,
    "method_not_allowed" to 405,
    "already_member" to 409, "already_exists" to 409, "last_owner" to 409,
    "invalid_transition" to 409, "already_invoiced" to 409, "invoice_not_payable" to 409,
    "otp_expired" to 410,
    "too_many_requests" to 429,
    "internal_error" to 500,
)

internal fun fail(code: String): Nothing = throw ApiFailure(code)

/** validation_error naming the offending field in `details`. */
internal fun invalid(field: String): Nothing =
    throw ApiFailure("validation_error", buildJsonObject { put("field", field) })

internal fun JsonObjectBuilder.opt(key: String, value: Any?) {
    when (value) {
        null -> Unit
        is String -> put(key, value)
        is Number -> put(key, value)
        is Boolean -> put(key, value)
        is JsonElement -> put(key, value)
        else -> error("unsupported JSON value for $key")
    }
}

internal fun fullName(first: String?, last: String?): String? =
    listOfNotNull(first, last).filter { it.isNotBlank() }.joinToString(" ").ifBlank { null }

internal class User(val id: Long, val mobile: String, var firstName: String?, var lastName: String?, var avatar: String?)

internal class Provider(
    val id: Long, var name: String, var description: String?, var phone: String?,
    var city: String?, var address: String?, var logo: String?,
)

internal class Member(val providerId: Long, val userId: Long, var role: String, val createdAt: Instant)

internal class Customer(
    val id: Long, val providerId: Long, var mobile: String?, var firstName: String?,
    var lastName: String?, var note: String?,
)

internal class Vehicle(
    val id: Long, val providerId: Long, var customerId: Long?, val left: String, val letter: String,
    val middle: String, val region: String, var brand: String?, var model: String?, var color: String?,
)

internal class ServiceLine(val title: String, val price: Long?, val durationMin: Int?)

internal class Appointment(
    val id: Long, val providerId: Long, val customerId: Long?, val vehicleId: Long?, val trackingCode: String,
    var status: String, val scheduledAt: Instant, val services: List<ServiceLine>, val note: String?,
    var cancelReason: String?, val createdAt: Instant,
)

internal class OrderItem(
    val id: Long, val type: String, val title: String, val description: String?, val quantity: Int,
    val unitPrice: Long, val approvalStatus: String, val rejectReason: String?,
) {
    val totalPrice: Long get() = quantity * unitPrice
}

internal class TimelineEvent(val status: String, val note: String?, val at: Instant)

internal class ServiceOrder(
    val id: Long, val providerId: Long, var customerId: Long?, val vehicleId: Long, val appointmentId: Long?,
    val trackingCode: String, var status: String, var odometerIn: Long?, var technicianNote: String?,
    var recommendations: String?, var warranty: String?, val createdAt: Instant, var deliveredAt: Instant?,
    val timeline: MutableList<TimelineEvent>, val items: MutableList<OrderItem>,
)

internal class Photo(val id: Long, val orderId: Long, val stage: String, val fileName: String)

internal class Payment(val amount: Long, val method: String, val paidAt: Instant)

internal class InvoiceLine(val type: String, val title: String, val quantity: Int, val unitPrice: Long) {
    val totalPrice: Long get() = quantity * unitPrice
}

internal class Invoice(
    val id: Long, val providerId: Long, val serviceOrderId: Long, val customerId: Long?, val invoiceNumber: String,
    val items: List<InvoiceLine>, val discount: Long, val tax: Long, val note: String?, val issuedAt: Instant,
    val dueAt: Instant?, var voided: Boolean, val payments: MutableList<Payment>,
) {
    val subtotal: Long get() = items.sumOf { it.totalPrice }
    val total: Long get() = subtotal - discount + tax
    val amountPaid: Long get() = payments.sumOf { it.amount }
    val balanceDue: Long get() = if (voided) 0 else (total - amountPaid).coerceAtLeast(0)

    /** Follows the payments: void, paid (nothing left), partially_paid or unpaid. */
    val status: String
        get() = when {
            voided -> "void"
            amountPaid >= total -> "paid"
            amountPaid > 0 -> "partially_paid"
            else -> "unpaid"
        }
    val paidAt: Instant? get() = if (status == "paid") payments.lastOrNull()?.paidAt ?: issuedAt else null
}

internal class Review(
    val id: Long, val providerId: Long, val serviceOrderId: Long?, val rating: Int, val ratings: Map<String, Int>,
    val comment: String?, val recommend: Boolean?, val reviewer: String?, val createdAt: Instant,
    var replyText: String?, var replyAt: Instant?,
)

internal class CatalogService(
    val id: Long, val providerId: Long, var title: String, var description: String?, var price: Long?,
    var durationMin: Int?, var isActive: Boolean,
)

internal class WorkingHour(val weekday: Int, val openTime: String?, val closeTime: String?, val isClosed: Boolean)

internal class Plan(val id: Long, val code: String, val name: String, val price: Long, val isActive: Boolean)

internal class Subscription(
    val id: Long, val providerId: Long, val planCode: String, val price: Long, val status: String,
    val startedAt: Instant, val expiresAt: Instant, val createdAt: Instant,
)

internal class StoredFile(val bytes: ByteArray, val contentType: String)

internal class OtpSend(val sendId: String, val mobile: String, val code: String, val expiresAt: Instant, var attempts: Int = 0)

internal class Session(val userId: Long, val expiresAt: Instant)

/**
 * Everything the stand-in knows. Not thread-safe by itself: StubServer runs every request under
 * one lock on this object.
 */
internal class StubState(seed: JsonObject) {
    val otpLength: Int
    val otpTtl: Int
    val otpResendAfter: Int
    val otpMaxAttempts: Int
    val otpMethods: List<String>
    val features: JsonObject
    val update: JsonObject

    /** Generated at load: a small zip whose bytes stand for the update package named by the manifest. */
    val updatePackage: ByteArray
    val updatePackageName: String

    val users = LinkedHashMap<Long, User>()
    val providers = LinkedHashMap<Long, Provider>()
    val members = ArrayList<Member>()
    val customers = LinkedHashMap<Long, Customer>()
    val vehicles = LinkedHashMap<Long, Vehicle>()
    val appointments = LinkedHashMap<Long, Appointment>()
    val orders = LinkedHashMap<Long, ServiceOrder>()
    val photos = LinkedHashMap<Long, Photo>()
    val invoices = LinkedHashMap<Long, Invoice>()
    val reviews = LinkedHashMap<Long, Review>()
    val services = LinkedHashMap<Long, CatalogService>()
    val workingHours = HashMap<Long, List<WorkingHour>>()
    val plans = ArrayList<Plan>()
    val subscriptions = ArrayList<Subscription>()
    val files = HashMap<String, StoredFile>()
    val otpSends = HashMap<String, OtpSend>()
    val sessions = HashMap<String, Session>()

    private val counters = HashMap<String, Long>()

    /** Ids only grow, so a deleted record's id is never handed out again. */
    fun nextId(kind: String): Long = ((counters[kind] ?: 0L) + 1).also { counters[kind] = it }

    private fun <T> seen(kind: String, id: Long, value: T): T {
        if (id > (counters[kind] ?: 0L)) counters[kind] = id
        return value
    }

    init {
        val today = LocalDate.now(TEHRAN)
        // Seed times are "<day offset> <HH:mm>" in Asia/Tehran, e.g. "-2 17:05" or "0 10:30".
        fun JsonObject.at(key: String): Instant? = str(key)?.let { text ->
            val (day, time) = text.trim().split(Regex("\\s+")).let { it[0].toLong() to LocalTime.parse(it[1]) }
            today.plusDays(day).atTime(time).atZone(TEHRAN).toInstant()
        }

        val otp = seed.objOrEmpty("otp")
        otpLength = otp.int("codeLength") ?: 6
        otpTtl = otp.int("ttlSeconds") ?: 180
        otpResendAfter = otp.int("resendAfter") ?: 120
        otpMaxAttempts = otp.int("maxAttempts") ?: 5
        otpMethods = otp["methods"]?.jsonArray?.map { it.jsonPrimitive.content } ?: listOf("sms")
        features = seed.objOrEmpty("features")
        update = seed.objOrEmpty("update")
        updatePackageName = "caldara-provider-${update.str("versionName") ?: update.int("versionCode") ?: 0}.apk"
        updatePackage = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { zip ->
                zip.putNextEntry(ZipEntry("stub-package.txt"))
                zip.write("Stand-in update package, version ${update.str("versionName")} (${update.int("versionCode")}).\n".toByteArray())
                zip.closeEntry()
            }
        }.toByteArray()

        for (u in seed.list("users")) {
            val id = u.long("id")!!
            users[id] = seen("user", id, User(id, u.str("mobile")!!, u.str("firstName"), u.str("lastName"), null))
        }
        for (p in seed.list("providers")) {
            val id = p.long("id")!!
            providers[id] = seen("provider", id, Provider(id, p.str("name")!!, p.str("description"), p.str("phone"), p.str("city"), p.str("address"), null))
        }
        for (m in seed.list("members")) {
            members += Member(m.long("providerId")!!, m.long("userId")!!, m.str("role")!!, m.at("createdAt") ?: now())
        }
        for (c in seed.list("customers")) {
            val id = c.long("id")!!
            customers[id] = seen("customer", id, Customer(id, c.long("providerId")!!, c.str("mobile"), c.str("firstName"), c.str("lastName"), c.str("note")))
        }
        for (v in seed.list("vehicles")) {
            val id = v.long("id")!!
            val plate = v.objOrEmpty("plate")
            vehicles[id] = seen(
                "vehicle", id,
                Vehicle(id, v.long("providerId")!!, v.long("customerId"), plate.str("left")!!, plate.str("letter")!!,
                    plate.str("middle")!!, plate.str("region")!!, v.str("brand"), v.str("model"), v.str("color")),
            )
        }
        for (a in seed.list("appointments")) {
            val id = a.long("id")!!
            val at = a.at("at")!!
            appointments[id] = seen(
                "appointment", id,
                Appointment(id, a.long("providerId")!!, a.long("customerId"), a.long("vehicleId"), appointmentCode(id),
                    a.str("status")!!, at, a.list("services").map { ServiceLine(it.str("title")!!, it.long("price"), it.int("durationMin")) },
                    a.str("note"), a.str("cancelReason"), a.at("createdAt") ?: at.minus(Duration.ofDays(2))),
            )
        }
        for (o in seed.list("serviceOrders")) {
            val id = o.long("id")!!
            val createdAt = o.at("createdAt")!!
            val status = o.str("status")!!
            val deliveredAt = o.at("deliveredAt")
            val items = o.list("items").map {
                val itemId = nextId("item")
                OrderItem(itemId, it.str("type")!!, it.str("title")!!, it.str("description"), it.int("quantity") ?: 1,
                    it.long("unitPrice") ?: 0, it.str("approvalStatus") ?: "approved", it.str("rejectReason"))
            }
            orders[id] = seen(
                "order", id,
                ServiceOrder(id, o.long("providerId")!!, o.long("customerId"), o.long("vehicleId")!!, o.long("appointmentId"),
                    orderCode(id), status, o.long("odometerIn"), o.str("technicianNote"), o.str("recommendations"),
                    o.str("warranty"), createdAt, deliveredAt, seedTimeline(status, createdAt, deliveredAt), items.toMutableList()),
            )
        }
        for (i in seed.list("invoices")) {
            val id = i.long("id")!!
            val order = orders.getValue(i.long("serviceOrderId")!!)
            val issuedAt = i.at("issuedAt")!!
            val payments = i.list("payments").map {
                Payment(it.long("amount")!!, it.str("method") ?: "cash", it.at("paidAt")!!)
            }
            invoices[id] = seen(
                "invoice", id,
                Invoice(id, order.providerId, order.id, order.customerId, invoiceCode(id), invoiceLines(order),
                    i.long("discount") ?: 0, i.long("tax") ?: 0, i.str("note"), issuedAt, i.at("dueAt"),
                    i.bool("voided") ?: false, payments.toMutableList()),
            )
        }
        for (r in seed.list("reviews")) {
            val id = r.long("id")!!
            val ratings = r.objOrEmpty("ratings").mapValues { it.value.jsonPrimitive.intOrNull ?: 0 }
            val reply = r["reply"] as? JsonObject
            reviews[id] = seen(
                "review", id,
                Review(id, r.long("providerId")!!, r.long("serviceOrderId"), r.int("rating")!!, ratings, r.str("comment"),
                    r.bool("recommend"), r.str("reviewer"), r.at("createdAt")!!, reply?.str("text"), reply?.at("at")),
            )
        }
        for (s in seed.list("services")) {
            val id = s.long("id")!!
            services[id] = seen(
                "service", id,
                CatalogService(id, s.long("providerId")!!, s.str("title")!!, s.str("description"), s.long("price"),
                    s.int("durationMin"), s.bool("isActive") ?: true),
            )
        }
        for (w in seed.list("workingHours")) {
            workingHours[w.long("providerId")!!] = w.list("days").map {
                val closed = it.bool("isClosed") ?: false
                WorkingHour(it.int("weekday")!!, if (closed) null else it.str("openTime"), if (closed) null else it.str("closeTime"), closed)
            }
        }
        for (p in seed.list("plans")) {
            plans += seen("plan", p.long("id")!!, Plan(p.long("id")!!, p.str("code")!!, p.str("name")!!, p.long("price") ?: 0, p.bool("isActive") ?: true))
        }
        for (s in seed.list("subscriptions")) {
            val startedAt = s.at("startedAt")!!
            subscriptions += seen(
                "subscription", s.long("id")!!,
                Subscription(s.long("id")!!, s.long("providerId")!!, s.str("planCode")!!, s.long("price") ?: 0,
                    s.str("status") ?: "active", startedAt, s.at("expiresAt")!!, startedAt),
            )
        }
    }

    /** Seeded orders get the flow steps up to their status, half an hour apart. */
    private fun seedTimeline(status: String, createdAt: Instant, deliveredAt: Instant?): MutableList<TimelineEvent> {
        val events = ArrayList<TimelineEvent>()
        val reached = if (status == "cancelled") listOf("reception") else Statuses.ORDER_FLOW.take(Statuses.ORDER_FLOW.indexOf(status) + 1)
        reached.forEachIndexed { i, s ->
            events += TimelineEvent(s, null, if (s == "delivered" && deliveredAt != null) deliveredAt else createdAt.plus(Duration.ofMinutes(30L * i)))
        }
        if (status == "cancelled") events += TimelineEvent("cancelled", null, createdAt.plus(Duration.ofHours(1)))
        return events
    }

    fun appointmentCode(id: Long) = "AP-%05d".format(Locale.ROOT, id)
    fun orderCode(id: Long) = "SO-%05d".format(Locale.ROOT, id)
    fun invoiceCode(id: Long) = "INV-%05d".format(Locale.ROOT, id)

    /** An invoice bills the order's approved items. */
    fun invoiceLines(order: ServiceOrder): List<InvoiceLine> =
        order.items.filter { it.approvalStatus == "approved" }.map { InvoiceLine(it.type, it.title, it.quantity, it.unitPrice) }

    fun memberOf(providerId: Long, userId: Long): Member? = members.firstOrNull { it.providerId == providerId && it.userId == userId }

    fun userByMobile(mobile: String): User? = users.values.firstOrNull { it.mobile == mobile }

    // ---- JSON views (one per DTO) ------------------------------------------------------------

    fun userJson(u: User) = buildJsonObject {
        put("mobile", u.mobile)
        opt("firstName", u.firstName)
        opt("lastName", u.lastName)
        opt("avatar", u.avatar)
    }

    fun providerJson(p: Provider) = buildJsonObject {
        put("id", p.id)
        put("name", p.name)
        opt("description", p.description)
        opt("phone", p.phone)
        opt("city", p.city)
        opt("address", p.address)
        opt("logo", p.logo)
    }

    fun membershipJson(m: Member) = buildJsonObject {
        val p = providers.getValue(m.providerId)
        put("id", p.id)
        put("name", p.name)
        opt("city", p.city)
        put("role", m.role)
    }

    fun memberJson(m: Member) = buildJsonObject {
        val u = users.getValue(m.userId)
        put("effectiveUserId", u.id)
        opt("fullName", fullName(u.firstName, u.lastName))
        put("mobile", u.mobile)
        put("role", m.role)
    }

    /** CustomerDto. */
    fun customerRef(id: Long?): JsonObject? = customers[id ?: -1]?.let { c ->
        buildJsonObject {
            put("id", c.id)
            opt("mobile", c.mobile)
            opt("fullName", fullName(c.firstName, c.lastName))
        }
    }

    /** ReceptionCustomerInfo: visits are the customer's service orders. */
    fun customerInfo(c: Customer) = buildJsonObject {
        val visits = orders.values.filter { it.customerId == c.id }
        put("id", c.id)
        opt("fullName", fullName(c.firstName, c.lastName))
        opt("firstName", c.firstName)
        opt("lastName", c.lastName)
        opt("mobile", c.mobile)
        put("visitCount", visits.size)
        opt("lastVisitAt", visits.maxOfOrNull { it.createdAt }?.toString())
        opt("note", c.note)
    }

    fun plateDisplay(v: Vehicle) = Plate.display(v.left, v.letter, v.middle, v.region)

    /** VehicleSnapshotDto. */
    fun vehicleRef(id: Long?): JsonObject? = vehicles[id ?: -1]?.let { v ->
        buildJsonObject {
            put("id", v.id)
            put("plate", plateDisplay(v))
            opt("label", listOfNotNull(v.brand, v.model, v.color).filter { it.isNotBlank() }.joinToString(" ").ifBlank { null })
        }
    }

    /** ReceptionVehicleInfo: visits are the vehicle's service orders. */
    fun vehicleInfo(v: Vehicle) = buildJsonObject {
        put("plateDisplay", plateDisplay(v))
        opt("brand", v.brand)
        opt("model", v.model)
        opt("color", v.color)
        put("visitCount", orders.values.count { it.vehicleId == v.id })
        opt("customerId", v.customerId)
    }

    fun appointmentJson(a: Appointment) = buildJsonObject {
        put("id", a.id)
        put("trackingCode", a.trackingCode)
        put("status", a.status)
        put("scheduledAt", a.scheduledAt.toString())
        put("durationMin", a.services.sumOf { it.durationMin ?: 0 })
        put("estimatedPrice", a.services.sumOf { it.price ?: 0 })
        opt("vehicle", vehicleRef(a.vehicleId))
        opt("note", a.note)
        opt("cancelReason", a.cancelReason)
        put("createdAt", a.createdAt.toString())
        put("services", JsonArray(a.services.map { s ->
            buildJsonObject { put("title", s.title); opt("price", s.price); opt("durationMin", s.durationMin) }
        }))
        opt("customer", customerRef(a.customerId))
    }

    private fun sumOf(o: ServiceOrder, approval: String) = o.items.filter { it.approvalStatus == approval }.sumOf { it.totalPrice }

    /** What the order comes to: its approved items. */
    fun finalTotal(o: ServiceOrder) = sumOf(o, "approved")

    fun orderSummaryJson(o: ServiceOrder) = buildJsonObject {
        put("id", o.id)
        put("trackingCode", o.trackingCode)
        put("status", o.status)
        put("finalTotal", finalTotal(o))
        put("createdAt", o.createdAt.toString())
        opt("deliveredAt", o.deliveredAt?.toString())
        opt("vehicle", vehicleRef(o.vehicleId))
        opt("customer", customerRef(o.customerId))
    }

    fun orderJson(o: ServiceOrder) = buildJsonObject {
        put("id", o.id)
        put("trackingCode", o.trackingCode)
        put("status", o.status)
        opt("vehicle", vehicleRef(o.vehicleId))
        opt("odometerIn", o.odometerIn)
        opt("technicianNote", o.technicianNote)
        opt("recommendations", o.recommendations)
        opt("warranty", o.warranty)
        put("finalTotal", finalTotal(o))
        opt("appointmentId", o.appointmentId)
        put("createdAt", o.createdAt.toString())
        opt("deliveredAt", o.deliveredAt?.toString())
        put("timeline", JsonArray(o.timeline.map { e ->
            buildJsonObject { put("status", e.status); opt("note", e.note); put("at", e.at.toString()) }
        }))
        put("items", JsonArray(o.items.map { i ->
            buildJsonObject {
                put("id", i.id)
                put("type", i.type)
                put("title", i.title)
                opt("description", i.description)
                put("quantity", i.quantity)
                put("unitPrice", i.unitPrice)
                put("totalPrice", i.totalPrice)
                put("approvalStatus", i.approvalStatus)
                opt("rejectReason", i.rejectReason)
            }
        }))
        val approved = sumOf(o, "approved")
        val pending = sumOf(o, "pending")
        put("totals", buildJsonObject {
            put("approved", approved)
            put("pending", pending)
            put("rejected", sumOf(o, "rejected"))
            put("grand", approved + pending)
        })
        opt("customer", customerRef(o.customerId))
    }

    fun photoJson(p: Photo) = buildJsonObject {
        put("id", p.id)
        put("url", "/files/${p.fileName}")
        put("stage", p.stage)
    }

    fun invoiceJson(i: Invoice) = buildJsonObject {
        put("id", i.id)
        put("invoiceNumber", i.invoiceNumber)
        put("serviceOrderId", i.serviceOrderId)
        put("subtotal", i.subtotal)
        put("discount", i.discount)
        put("tax", i.tax)
        put("total", i.total)
        put("amountPaid", i.amountPaid)
        put("balanceDue", i.balanceDue)
        put("status", i.status)
        opt("note", i.note)
        put("issuedAt", i.issuedAt.toString())
        opt("dueAt", i.dueAt?.toString())
        opt("paidAt", i.paidAt?.toString())
        put("createdAt", i.issuedAt.toString())
        put("items", JsonArray(i.items.map { l ->
            buildJsonObject {
                put("type", l.type); put("title", l.title); put("quantity", l.quantity)
                put("unitPrice", l.unitPrice); put("totalPrice", l.totalPrice)
            }
        }))
        put("payments", JsonArray(i.payments.map { p ->
            buildJsonObject {
                put("amount", p.amount); put("method", p.method)
                put("paidAt", p.paidAt.toString()); put("createdAt", p.paidAt.toString())
            }
        }))
        opt("customer", customerRef(i.customerId))
    }

    fun reviewJson(r: Review) = buildJsonObject {
        put("id", r.id)
        put("rating", r.rating)
        if (r.ratings.isNotEmpty()) put("ratings", buildJsonObject { r.ratings.forEach { (k, v) -> put(k, v) } })
        opt("comment", r.comment)
        opt("recommend", r.recommend)
        if (r.replyText != null) put("reply", buildJsonObject { put("text", r.replyText); opt("at", r.replyAt?.toString()) })
        opt("serviceOrderId", r.serviceOrderId)
        put("createdAt", r.createdAt.toString())
        if (r.reviewer != null) put("reviewer", buildJsonObject { put("firstName", r.reviewer) })
    }

    fun serviceJson(s: CatalogService) = buildJsonObject {
        put("id", s.id)
        put("title", s.title)
        opt("description", s.description)
        opt("price", s.price)
        opt("durationMin", s.durationMin)
        put("isActive", s.isActive)
    }

    fun workingHourJson(w: WorkingHour) = buildJsonObject {
        put("weekday", w.weekday)
        opt("openTime", w.openTime)
        opt("closeTime", w.closeTime)
        put("isClosed", w.isClosed)
    }

    fun planJson(p: Plan) = buildJsonObject {
        put("id", p.id); put("code", p.code); put("name", p.name); put("price", p.price); put("isActive", p.isActive)
    }

    /** An active subscription past its end date reads as expired. */
    fun subscriptionJson(s: Subscription) = buildJsonObject {
        put("id", s.id)
        put("planCode", s.planCode)
        put("price", s.price)
        put("status", if (s.status == "active" && s.expiresAt.isBefore(now())) "expired" else s.status)
        put("startedAt", s.startedAt.toString())
        put("expiresAt", s.expiresAt.toString())
        put("createdAt", s.createdAt.toString())
    }
}

// ---- Reading JSON (seed and request bodies) ----------------------------------------------------
// Wrong types in a request body are validation errors; absent keys and JSON null read as null.

private fun JsonObject.prim(key: String): JsonPrimitive? = when (val e = this[key]) {
    null, JsonNull -> null
    is JsonPrimitive -> e
    else -> invalid(key)
}

internal fun JsonObject.str(key: String): String? = prim(key)?.let { if (it.isString) it.content else invalid(key) }

internal fun JsonObject.long(key: String): Long? = prim(key)?.let { if (it.isString) invalid(key) else it.longOrNull ?: invalid(key) }

internal fun JsonObject.int(key: String): Int? = prim(key)?.let { if (it.isString) invalid(key) else it.intOrNull ?: invalid(key) }

internal fun JsonObject.bool(key: String): Boolean? = prim(key)?.let { if (it.isString) invalid(key) else it.booleanOrNull ?: invalid(key) }

internal fun JsonObject.objOrEmpty(key: String): JsonObject = when (val e = this[key]) {
    null, JsonNull -> JsonObject(emptyMap())
    is JsonObject -> e
    else -> invalid(key)
}

internal fun JsonObject.list(key: String): List<JsonObject> = when (val e = this[key]) {
    null, JsonNull -> emptyList()
    is JsonArray -> e.map { it as? JsonObject ?: invalid(key) }
    else -> invalid(key)
}

internal fun JsonObject.has(key: String): Boolean = key in this

internal fun JsonElement.asObject(): JsonObject = this as? JsonObject ?: invalid("body")

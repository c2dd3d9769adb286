/*
 * Maps role keys to display labels and answers capability questions by plain string comparison.
 * Each gate is its own whitelist, so a null or unknown role fails every check.
 */
package ir.caldara.provider.core.util

/** Canonical role keys + Persian labels + capability gates. */
object Roles {
    const val OWNER = "owner"
    const val MANAGER = "manager"
    const val OPERATOR = "operator"
    const val ACCOUNTANT = "accountant"
    const val VIEWER = "viewer"

    /** Assignable roles (owner excluded). */
    val ASSIGNABLE = listOf(MANAGER, OPERATOR, ACCOUNTANT, VIEWER)

    /**
     * Unknown keys fall back to the raw key and null shows a dash, so a role this list does not
     * know still displays.
     */
    fun label(role: String?): String = when (role) {
        OWNER -> "مالک"
        MANAGER -> "مدیر"
        OPERATOR -> "اپراتور"
        ACCOUNTANT -> "حسابدار"
        VIEWER -> "ناظر"
        else -> role ?: "—"
    }

    fun canManageMembers(role: String?) = role == OWNER
    fun canConfigure(role: String?) = role == OWNER || role == MANAGER
    fun canOperate(role: String?) = role == OWNER || role == MANAGER || role == OPERATOR
    fun canFinance(role: String?) = role == OWNER || role == MANAGER || role == ACCOUNTANT
    /**
     * Every one of the five known roles passes this check. Only null or unknown keys fail it.
     */
    fun canViewReports(role: String?) =
        role == OWNER || role == MANAGER || role == ACCOUNTANT || role == VIEWER
}

package ir.caldara.provider.feature.service

/** مرحلهٔ عکس: قبل = «before»، بعد = «after». */
object PhotoStage {
    /**
     * Values are compile-time string constants, inlined at every use.
     */
    const val BEFORE = "before"
    const val AFTER = "after"
}

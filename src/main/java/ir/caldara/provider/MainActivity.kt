package ir.caldara.provider

import android.content.Context
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import ir.caldara.provider.core.util.LocaleRtl
import ir.caldara.provider.databinding.ActivityMainBinding

/**
 * The single activity. Its content is activity_main, whose NavHostFragment runs nav_graph.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override fun attachBaseContext(newBase: Context) {
        // Every screen's resources come from this context, so the whole UI is Persian and RTL.
        super.attachBaseContext(LocaleRtl.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)
    }
}

/*
 * Hosts the camera and ID-card upload screens in one nav host. onCreate takes its arguments from a
 * nested "CameraActivityArgs" bundle when the intent has one, and otherwise from the navArgs
 * delegate. It picks the graph's start screen from those arguments and passes all three values as
 * the graph's start arguments. Closing slides the screen out to the right.
 */
package jp.caldato.sdk.android.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import java.io.Serializable
import app.activityargs.CameraActivityArgs
import app.ui2.SdkFinisher
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.extension.setupToolbar
import jp.caldato.sdk.android.model.IdVerifyInfo

class CameraActivity : AppCompatActivity(), SdkFinisher {
    private val args by navArgs<CameraActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.coin_plus_activity_camera)
        val host = supportFragmentManager.findFragmentById(
            R.id.nav_setting_account_fragment
        ) as NavHostFragment
        // A nested bundle takes precedence over the plain extras. Its class loader is set so a
        // parceled IdVerifyInfo can be read back. Absent keys yield null verifyInfo, null
        // authorization and false transitToIdCardUpload.
        val args = intent.getBundleExtra("CameraActivityArgs")?.let {
            it.classLoader = CameraActivityArgs::class.java.classLoader
            CameraActivityArgs(
                if (it.containsKey("verifyInfo")) {
                    // The check tests the IdVerifyInfo class itself, not the stored value, so its
                    // outcome is the same for every bundle.
                    if (Parcelable::class.java.isAssignableFrom(IdVerifyInfo::class.java)
                        || Serializable::class.java.isAssignableFrom(IdVerifyInfo::class.java)) {
                        it.get("verifyInfo") as IdVerifyInfo?
                    } else {
                        throw UnsupportedOperationException(IdVerifyInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else null,
                if (it.containsKey("authorization")) it.getString("authorization") else null,
                if (it.containsKey("transitToIdCardUpload")) it.getBoolean("transitToIdCardUpload") else false
            )
        } ?: this.args
        val navController = host.navController
        val graph = navController.navInflater.inflate(R.navigation.coin_plus_nav_graph_camera)
        // For example, a launch with transitToIdCardUpload true opens directly on
        // idCardUploadFragment instead of the graph's default start. This works only because the
        // start destination is changed before the graph is applied.
        if (args.transitToIdCardUpload) {
            graph.setStartDestination(R.id.idCardUploadFragment)
        }
        // The same three values go to whichever fragment starts, so the upload screen gets
        // verifyInfo and authorization too.
        navController.setGraph(graph,
            bundleOf(
                "verifyInfo" to args.verifyInfo,
                "authorization" to args.authorization,
                "transitToIdCardUpload" to args.transitToIdCardUpload
            )
        )
        setupToolbar(this, R.id.toolbar, R.id.nav_setting_account_fragment)
        // The camera screens share one activity-scoped CameraViewModel; each of them gets it with
        // ViewModelProvider(requireActivity()), which creates it on first use.
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.coin_plus_slide_from_left, R.anim.coin_plus_slide_to_right)
    }
}

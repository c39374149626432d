/*
 * Opens a screen that hosts the request-services fragment and passes the chosen request to it
 * inside the launching intent.
 */
package sa.fenrano.screens.request_services

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson

import sa.fenrano.data.entities.Request
import sa.fenrano.utils.replaceFragment

class RequestServicesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        replaceFragment(RequestServicesFragment.newInstance())
    }

    companion object {
        const val REQUEST_KEY = "request_key"

        fun show(context: Context, request: Request) {
            Intent(context, RequestServicesActivity::class.java)
                    .apply {
                        // The request is sent as Gson JSON under REQUEST_KEY, and the fragment
                        // parses it back from the same key, so both sides must keep it matching.
                        putExtra(REQUEST_KEY, Gson().toJson(request))
                    }
                    .run {
                        context.startActivity(this)
                    }
        }
    }
}

/*
 * Activity that starts the Intent passed in "extra_restart_intent", finishes itself, then ends the
 * whole process with exit code 0.
 */
package com.evtetec.mvi.view.helper.app

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class RestartHelper : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent.getParcelableExtra<Intent>("extra_restart_intent")
        startActivity(intent)
        finish()
        Runtime.getRuntime().exit(0)
    }

}

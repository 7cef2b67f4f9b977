package com.example.sketchpro.ui.helper

import com.example.sketchpro.utils.logD
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue

/**
 * Counts the feedback given on AI results in the Realtime Database, one counter per answer:
 * feedback/<type>/<value>, e.g. feedback/DisLike/Inappropriate content.
 */
object FireFeedBack {
    fun updateFeedbackCount(type: String, value: String) {
        logD("FireFeedBack: $type -> $value")
        FirebaseDatabase.getInstance().getReference("feedback").child(type).child(value)
            .setValue(ServerValue.increment(1))
    }
}

package pl.talratia.history.fiche

import com.google.firebase.database.IgnoreExtraProperties

/**
 * One repetition record under Users/<uid>/Repeats/<id>: time is the next date in milliseconds.
 * Every parameter has a default, so the no-arg constructor that Firebase mapping needs exists.
 */
@IgnoreExtraProperties
data class FicheRepeat(
        var id: Long? = null,
        var subject: String? = null,
        var level: Long? = null,
        var time: Long? = null
) {
    fun toMap(): Map<String, Any?> {
        return mapOf(
                "id" to id,
                "subject" to subject,
                "level" to level,
                "time" to time
        )
    }
}

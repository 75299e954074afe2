/*
 * Binds the feedback form to FeedbackViewModel by hand: the constructor looks up six views once,
 * and setVariable copies the model's three text fields into the boxes, writes every later edit
 * back, and sends Submit clicks to the model's feedback command.
 */
package com.evrenix.fktyt.databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.evrenix.fktyt.R
import com.evrenix.sdkdemo.app.home.model.FeedbackViewModel

/** Binding of activity_feedback.xml: joins the form to FeedbackViewModel (variable 1). */
class ActivityFeedbackBinding(root: View) : ViewDataBinding(root) {
    val title: TextView = root.findViewById(R.id.title)
    val returnImage: ImageView = root.findViewById(R.id.return_image)
    val content: EditText = root.findViewById(R.id.content)
    val qq: EditText = root.findViewById(R.id.qq)
    val phone: EditText = root.findViewById(R.id.phone)
    val submit: Button = root.findViewById(R.id.submit)

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Any other id or value type returns false and leaves the views untouched, which tells the
        // caller the variable was not taken.
        if (variableId != 1 || value !is FeedbackViewModel) return false
        bind(content, value.cotent)
        bind(qq, value.qq)
        bind(phone, value.phone)
        submit.setOnClickListener { value.feedback.execute() }
        return true
    }

    /** Shows the field's text and writes back what the user types. */
    private fun bind(edit: EditText, field: ObservableField<String>) {
        // The text is set before the watcher is attached, so this first fill is not written back
        // to the field; a null value shows an empty box.
        edit.setText(field.get())
        edit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                field.set(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
}

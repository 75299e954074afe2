// Stands in for RxPermissions (the RxJava 2 permission helper the maker's framework keeps; it needs AndroidX
// fragments, not used here): asks the system for permissions and emits whether all were granted.
package com.zalyyh.mvvm.base

import android.app.Activity
import android.content.pm.PackageManager
import io.reactivex.Observable
import io.reactivex.subjects.AsyncSubject

class RxPermissions(private val activity: Activity) {
    private var pending: AsyncSubject<Boolean>? = null

    fun request(vararg permissions: String): Observable<Boolean> {
        if (permissions.all { activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) {
            return Observable.just(true)
        }
        val answer = AsyncSubject.create<Boolean>()
        pending = answer
        activity.requestPermissions(permissions, REQUEST_CODE)
        return answer
    }

    /** Called by BaseActivity when the system reports back. */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        val answer = pending
        if (requestCode != REQUEST_CODE || answer == null) return
        pending = null
        answer.onNext(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        answer.onComplete()
    }

    companion object {
        private const val REQUEST_CODE = 42
    }
}

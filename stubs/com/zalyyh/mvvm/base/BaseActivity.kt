// Stands in for the maker's MVVM framework (com.zalyyh.mvvm, not served): the base of every screen. It sets the
// layout, makes the binding and the model named by the screen's type arguments, hands the model to the binding,
// then runs initParam() and initData().
package com.zalyyh.mvvm.base

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<V : ViewDataBinding, VM : BaseViewModel> : Activity() {
    lateinit var binding: V
    lateinit var model: VM
    lateinit var rxPermissions: RxPermissions

    abstract fun initContentView(savedInstanceState: Bundle?): Int

    abstract fun initVariableId(): Int

    open fun initParam() {}

    open fun initData() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(initContentView(savedInstanceState))
        // A screen may subclass another screen: the type arguments sit on the first parameterized superclass.
        var type = javaClass.genericSuperclass
        while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        binding = (type.actualTypeArguments[0] as Class<V>).getConstructor(View::class.java).newInstance(root)
        model = (type.actualTypeArguments[1] as Class<VM>).getConstructor(Application::class.java)
            .newInstance(application)
        binding.setVariable(initVariableId(), model)
        rxPermissions = RxPermissions(this)
        initParam()
        initData()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        rxPermissions.onRequestPermissionsResult(requestCode, grantResults)
    }

    fun startActivity(clz: Class<*>) {
        startActivity(Intent(this, clz))
    }
}

package com.torbevik.ui.helper

import java.lang.reflect.Method

/**
 * Injects objects through a Dagger component's inject(...) methods, picking the one whose
 * parameter is the object's own class or, failing that, its nearest superclass.
 */
class Injector(private val component: Any) {

    /**
     * Collected once; Class.methods lists only public methods, inherited ones included.
     */
    private val injectMethods = component.javaClass.methods.filter { it.name == "inject" && it.parameterTypes.size == 1 }

    fun isInjectable(target: Any): Boolean = injectMethod(target) != null

    fun inject(target: Any) {
        injectMethod(target)?.let {
            it.isAccessible = true
            it.invoke(component, target)
        }
    }

    private fun injectMethod(target: Any): Method? {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            // An exact class match wins over any superclass match, so a subclass with its own
            // inject method is never injected as its parent.
            injectMethods.firstOrNull { it.parameterTypes[0] == type }?.let { return it }
            type = type.superclass
        }
        return null
    }
}

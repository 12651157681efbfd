/*
 * Splits an invoke name of the form name.action into its two parts, and returns null instead of
 * throwing when the string does not fit that shape.
 */
package app.advertise.event

import android.util.Log

/**
 * 触发器名格式的解析辅助类
 *
 * invokeName 的格式为: name.action
 */
class InvokeNameAction {
    var name: String = ""           //触发器名
    var action: String = ""         //触发器的动作

    companion object {
        private const val TAG = "AdInvokeNameAction"

        /**
         * 从 invokeName 解析触发器名、动作
         */
        fun parse(invokeName: String): InvokeNameAction? {
            try {
                val list = invokeName.split('.')

                // Only exactly one dot passes, so "a.b.c" gives three parts and null, while "a."
                // gives name "a" with an empty action.
                if (list.size != 2) {
                    return null
                }

                return InvokeNameAction().apply {
                    name = list[0]
                    action = list[1]
                }

            } catch (e: Exception) {
                Log.e(TAG, "parseFrom: invokeName=>[$invokeName]", e)
                return null
            }

        }
    }

}

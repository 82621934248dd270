package com.galvania.tools

/**
 * Process-wide shared values that start at 0 or false each time the process starts.
 */
class AppLifecycleVariable{
    companion object{
        var member=0
        var nowDate:Long=0
        var AIisstart:Boolean=false

        // Kotlin callers that write setMember(..) / getMember() reach member.
        @JvmName("assignMember")
        fun setMember(value: Int) {
            member = value
        }

        @JvmName("memberOf")
        fun getMember(): Int = member
    }
}

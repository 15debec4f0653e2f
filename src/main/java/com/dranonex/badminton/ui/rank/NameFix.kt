/*
 * Gives back the name it is given, unchanged, through a companion function that needs no instance.
 */
package com.dranonex.badminton.ui.rank

class NameFix {
    companion object {
        fun fixLongName(name: String): String {
            return name
        }
    }
}

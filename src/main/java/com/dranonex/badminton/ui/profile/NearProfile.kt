/*
 * Declares an empty NearProfile class with no members or behavior.
 */
package com.dranonex.badminton.ui.profile

class NearProfile

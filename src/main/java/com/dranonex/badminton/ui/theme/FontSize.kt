/*
 * Shared text sizes in sp, kept as reassignable plain vars.
 */
package com.dranonex.badminton.ui.theme

import androidx.compose.ui.unit.sp

var settingsCardContentSize = 16.sp
var settingsCardLoginTitle = 24.sp
var settingsCardLoginBar = 20.sp

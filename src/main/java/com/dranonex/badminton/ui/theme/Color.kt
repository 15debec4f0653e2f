/*
 * Top-level Compose Color values shared across the app's screens. Hex literals carry alpha in
 * their top byte, while the four-argument form takes red, green, blue and alpha, each from 0 to
 * 255. Entries declared with var can be reassigned from anywhere. Because they are plain
 * properties rather than Compose state, only composition that runs after a change picks up the new
 * value.
 */
package com.dranonex.badminton.ui.theme

import androidx.compose.ui.graphics.Color

val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

val Purple801 = Color(0xFF302252)
val Purple40 = Color(0xFF6650A4)
val PurpleGrey40 = Color(0xFF625B71)
val Pink40 = Color(0xFF7D5260)

/**
 * Uses the Int constructor, so the last argument of 255 makes the color fully opaque.
 */
var growEnd = Color(250, 238, 244, 255)
var tabColor = Color(248, 249, 251, 255)
var cyan30 = Color(0xFFAFFDFF)
var cyan10 = Color(0xFFA0E6F0)


// 背景
var darkBG1 = Color(15, 15, 19, 255)
var darkBG2 = Color(27, 27, 38, 255)
var darkBG = Color(21, 21, 25, 255)
var darkNvBG = Color(26, 26, 33, 255)
var homeMetricBG = Color(35, 35, 50, 255)
var homeMetricBG2 = Color(27, 27, 32, 255)
var homeMetricBG1 = Color(27, 27, 34, 255)
/**
 * An alpha of 196 out of 255 makes this color partly see-through, unlike the opaque colors around
 * it.
 */
var linkBlue = Color(14, 14, 194, 196)
var processForeground =Color(110, 152, 154, 255)

var processForeground1 = Color(2, 119, 189, 255)
var darkCyan = Color(0, 113, 164, 255)
var darkCyan1 =Color(0, 66, 88, 255)
var lightGray = Color(166, 166, 166, 255)

// 字体
var medalTitleColor= Color(139, 145, 187, 255)
var settingCategoryTitle = Color(120, 120, 150, 255)
var settingTitle = Color(255, 255, 255, 255)
var settingTitle1 = Color(158, 158, 187, 255)
/**
 * Has the same channel values as homeMetricBG, but it is a separate var, so reassigning one leaves
 * the other unchanged.
 */
var settingsCardBG = Color(35, 35, 50, 255)
var settingsCardBG1 = Color(21, 21, 30, 255)
var crownTint = Color(244, 255, 199, 255)
var greyDividingLine = Color(48, 48, 68, 255)

var phoneCodeButton =Color(48, 48, 48, 255)
var loginButton = Color(39, 182, 182, 255)

val chartPathColor = Color(39, 178, 255, 255)

val workoutIconBG = Color(32, 50, 71, 255)
val workoutIconTint = Color(90, 186, 227, 255)
val workoutCardBG = Color(23, 28, 45, 255)
/**
 * WorkoutDetailTitle uses this color for its bold heading text.
 */
val workoutDetailMetricValue = Color(195, 225, 250, 255)
val workoutDetailMetricTitle = Color(127, 103, 140, 255)

val barColorLeft = Color(96, 143, 220, 255)
val barColorRight = Color(235, 120, 68, 255)
val bar1ColorLeft = Color(242, 181, 70, 255)
val bar1ColorRight = Color(57, 181, 99, 255)
val endColor = Color(117, 30, 30, 255)

val barColorRight1 = Color(150, 88, 59, 255)

val proColor = Color(220, 178, 101, 255)
var proCardBG = Color(35, 35, 44, 255)

// Unselected tab icon and label
val Gray60 = Color(153, 153, 153, 255)
// Warning icons of the workout detail titles
val starRed = Color(229, 57, 53, 255)
// Back arrow of the workout detail, on the dark background
val surfaceLight_textPrimary = Color(230, 230, 235, 255)

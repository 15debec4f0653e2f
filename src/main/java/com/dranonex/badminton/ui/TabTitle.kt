/*
 * Composables that draw white, bold screen headings. TabTitleIcon places a heading beside a scan
 * icon. Tapping the icon opens ScannerActivity at once if camera permission was already granted.
 * Otherwise it first shows a notice dialog, and confirming that dialog opens the scanner. The
 * permission result and the dialog flag live in remembered Compose state, which survives
 * recomposition.
 */
package com.dranonex.badminton.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.dranonex.badminton.R
import com.dranonex.badminton.ui.home.UserNoticeAndAgreeDialog
import com.dranonex.badminton.ui.settings.activity.ScannerActivity

/**
 * Large heading built on the theme's headlineLarge style with only the weight forced to bold.
 * Bottom padding is larger than top padding, and end padding is 1dp.
 */
@Composable
fun TabTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 1.dp, bottom = 12.dp),
        color = Color.White,
        style = MaterialTheme.typography.headlineLarge.copy(  // 使用大标题样式
            fontWeight = FontWeight.Bold
        )    )
}

@Composable
fun TabTitleIcon(
    title: String,
) {
    val context = LocalContext.current
    // The camera check runs only when this is first composed, and remember keeps that first
    // answer. A later recomposition does not check again.
    var scanAccepted by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        )
    }
    // Whether the notice dialog is shown; it starts hidden.
    var showScanDialog by remember {
        mutableStateOf(false)
    }

    // SpaceBetween pushes the title to the left edge and the 32dp icon to the right edge, both
    // centred vertically.
    Row(modifier=Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        TabTitle(title)
        Image(
            painter = painterResource(R.drawable.scannn),
            contentDescription = "DropDown Icon",
            modifier = Modifier
                .width(32.dp)
                .height(32.dp)
                .clickable {
                    // With permission already granted, the tap skips the dialog and goes straight
                    // to the scanner.
                    if (scanAccepted) {
                        context.startActivity(Intent(context, ScannerActivity::class.java))
                    } else {
                        showScanDialog = true
                    }
                },
            alignment = Alignment.CenterStart,
        )
        // The dialog exists only while the flag is true, so each callback clears the flag to
        // remove it.
        if (showScanDialog) {
            UserNoticeAndAgreeDialog(
                {
                    // First callback: only hides the dialog, so the scanner is not opened.
                    showScanDialog = false
                },
                {
                    // Second callback: starts the scanner, then hides the dialog.
                    context.startActivity(
                        Intent(
                            context,
                            ScannerActivity::class.java
                        )
                    )
                    showScanDialog = false
                },
                "相机权限申请",
                "申请相机权限，手表App二维码扫码登录！",
                Icons.Default.Info
            )
        }
    }
}

/**
 * Smaller heading variant with a fixed 18sp size instead of a theme style, and 8dp padding on the
 * start, top and bottom.
 */
@Composable
fun TabTitle1(title: String) {
    // 顶部标题
    Text(
        text = title,
        modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 1.dp, bottom = 8.dp),
        fontSize = 18.sp,
        color = Color.White,
        fontWeight = FontWeight.Bold
    )
}

/*
 * Draws a horizontal, scrollable row of text labels in which one is highlighted at a time, and
 * reports taps by list position. LabelSelectorBar keeps the chosen label's text in remembered
 * state, starting with the first item, and builds one LabelUi per item. Each tap stores that
 * label's text and passes its index to the caller's onClick. LabelUi only paints itself and
 * forwards clicks, taking its selected flag from the bar. A preview composes the bar with four
 * sample labels and logs the tapped index.
 */
package com.dranonex.badminton.ui

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LabelUi(
    text: String = "",
    selected: Boolean = false,
    textStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
    backgroundColor: Color = Color.White,
    selectedBackgroundColor: Color = Color.Black,
    textColor: Color = Color.Black,
    selectedTextColor: Color = Color.White,
    roundedCornerShapeSize: Dp = 8.dp,
    labelHorizontalPadding: Dp = 16.dp,
    labelVerticalPadding: Dp = 8.dp,
    onClick: () -> Unit = {}
) {
    // The clickable comes before background and padding, so the whole padded, rounded area takes
    // taps. indication = null shows no ripple, and the interaction source is remembered so it
    // survives recomposition.
    Box(
        modifier = Modifier
            .clickable(
                interactionSource =
                remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .background(
                if (selected) backgroundColor
                else backgroundColor.copy(alpha = 0f),
                shape = RoundedCornerShape(roundedCornerShapeSize)
            )
            .padding(
                horizontal = labelHorizontalPadding,
                vertical = labelVerticalPadding
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The text color follows the same selected flag as the background: a selected label gets
        // backgroundColor under selectedTextColor, while the others get a fully transparent copy
        // of backgroundColor, so the row's fill shows through.
        Text(
            text = text,
            color = if (selected) selectedTextColor else textColor,
            style = textStyle
        )
    }
}

@Composable
fun LabelSelectorBar(
    labelItems: List<String> = emptyList(),
    height: Dp = 56.dp,
    contentPadding: Dp = 8.dp,
    distanceBetweenItems: Dp = 0.dp, // LazyRow
    labelTextStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
    backgroundColor: Color = Color.White,
    selectedBackgroundColor: Color = Color.Black,
    textColor: Color = Color.Black,
    selectedTextColor: Color = Color.White,
    roundedCornerShapeSize: Dp = 8.dp,
    labelHorizontalPadding: Dp = 16.dp,
    labelVerticalPadding: Dp = 8.dp,
    onClick: (Int) -> Unit = {}
) {
    // Selection is held as label text, not as an index, and is remembered across recompositions;
    // an empty list falls back to an empty string and the row has no items.
    val selectedLabel = remember { mutableStateOf(labelItems.firstOrNull() ?: "") }
    // The row's own fill is selectedBackgroundColor in a 15.dp rounded shape with a 2.dp inset;
    // this is the color that unselected labels show.
    LazyRow(
        modifier = Modifier
            .background(color = selectedBackgroundColor, RoundedCornerShape(15.dp))
            .padding(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each item is compared with the stored text on every recomposition, so writing
        // selectedLabel.value in the tap handler moves the highlight.
        items(labelItems) { labelName ->
            val isSelected = labelName == selectedLabel.value
            LabelUi(
                text = labelName,
                selected = isSelected,
                textStyle = labelTextStyle,
                backgroundColor = backgroundColor,
                selectedBackgroundColor = selectedBackgroundColor,
                textColor = textColor,
                selectedTextColor = selectedTextColor,
                roundedCornerShapeSize = roundedCornerShapeSize,
                labelHorizontalPadding = labelHorizontalPadding,
                labelVerticalPadding = labelVerticalPadding,
            ) {
                selectedLabel.value = labelName
                // The index is looked up from the label text, so tapping the third preview label
                // reports 2.
                onClick(labelItems.indexOf(labelName))
            }
            // A spacer follows only items whose index is below size - 1, so four labels get three
            // gaps of distanceBetweenItems and none after the last.
            if (labelItems.indexOf(labelName) < labelItems.size - 1) {
                Spacer(Modifier.width(distanceBetweenItems))
            }
        }
    }
}

@Preview
@Composable
fun LabelSelectorBarPreview() {
    val list = listOf("时长", "最大拍速", "杀球", "挥拍")
    LabelSelectorBar(
        labelItems = list,
        height = 80.dp,
        contentPadding = 0.dp,
        distanceBetweenItems = 8.dp,
        backgroundColor = Color(0xFF116596),
        selectedBackgroundColor = Color(0xFF112A39),
        textColor = Color(0xFF333333),
        selectedTextColor = Color(0xFFD8D1D1),
        roundedCornerShapeSize = 14.dp,
        labelHorizontalPadding = 18.dp,
        labelVerticalPadding = 14.dp
    ) {
        // Each tap logs the reported index, for example 0 for the first label.
        Log.d("TAG", "hahah $it")
    }
}

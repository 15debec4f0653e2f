/*
 * Shows a fixed, scrollable list of premium features. PremiumFeatures puts a small spacer and one
 * PremiumFeatureCard in a LazyColumn with horizontal padding. The card stacks four
 * PremiumFeatureItem rows, and each row shows a white-tinted icon, an 8 dp gap and its
 * description. Colors and text size come from the theme's settings values. No state is kept, so
 * each composition draws the same content.
 */
package com.dranonex.badminton.ui.iap

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranonex.badminton.R
import com.dranonex.badminton.ui.theme.settingTitle
import com.dranonex.badminton.ui.theme.settingsCardBG
import com.dranonex.badminton.ui.theme.settingsCardContentSize

@Composable
fun PremiumFeatures() {
    // Only two fixed items are added, so the list has no data source; everything it shows comes
    // from the card.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
    ) {
        item {
            Spacer(Modifier.width(4.dp))
        }
        item {
            PremiumFeatureCard()
        }
    }
}

@Composable
fun PremiumFeatureCard() {
    // With zero elevation, only settingsCardBG and the 12 dp rounded corners set the card apart
    // from the background.
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = settingsCardBG,
        elevation = 0.dp
    ) {
        Column(modifier = Modifier.padding(top = 0.dp)) {
            // The order of these calls sets the top-to-bottom order of the rows. The displayed
            // text is only the desc argument.
            PremiumFeatureItem(1, "3 partners can join the doubles pairing")
            PremiumFeatureItem(2, "Start more than 2 courts")
            PremiumFeatureItem(3, "Add a random court")
            PremiumFeatureItem(4, "Higher priority for near future game selections")
        }
    }
}

@Composable
fun PremiumFeatureItem(index: Int, desc: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every row uses the same person drawable, tinted white whatever its own colors are, with
        // its height fixed at 25 dp.
        Image(
            painter = painterResource(R.drawable.person_24px),
            contentDescription = "DropDown Icon",
            modifier = Modifier
                .height(25.dp),
            colorFilter = ColorFilter.tint(Color.White)
        )
        Spacer(Modifier.width(8.dp))

        Text(
            text = "${desc}",
            color = settingTitle,
            fontSize = settingsCardContentSize
        )
        // The weighted spacer takes whatever row width is left after the icon, the gap and the
        // text.
        Spacer(Modifier.weight(1f))
    }
}

/**
 * Renders the whole list, so the card and all four rows can be checked without running the app.
 */
@Preview
@Composable
fun PremiumFeaturesPreview() {
    PremiumFeatures()
}

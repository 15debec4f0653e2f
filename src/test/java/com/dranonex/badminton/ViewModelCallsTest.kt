/*
 * Calls view-model methods against Backend.stub and checks the outcome by reading what they print,
 * or by querying the stub or the API service directly. Before each test, System.out is swapped for
 * a stream that copies every byte into printed and on to the real output; After puts the real one
 * back. lines keeps only finished lines, so "true\nfa" gives ["true"]. Tests note the line count
 * before a call, so printedAfter matches only newer output. until resends a call until its effect
 * shows, because the view models send their requests asynchronously and may be answered in any
 * order.
 */
package com.dranonex.badminton

import com.dranonex.badminton.ui.viewModels.AdViewModel
import com.dranonex.badminton.ui.viewModels.AuditViewModel
import com.dranonex.badminton.ui.viewModels.FollowViewModel
import com.dranonex.badminton.ui.viewModels.MateActivityViewModel
import com.dranonex.badminton.ui.viewModels.NoticeViewModel
import com.dranonex.badminton.ui.viewModels.SmsViewModel
import com.dranonex.badminton.ui.viewModels.UserViewModel
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The view-model calls no screen uses yet, against the backend stand-in. Most of them only print
 * the server's answer, so the tests read what they print.
 */
@RunWith(RobolectricTestRunner::class)
class ViewModelCallsTest {
    /**
     * The view models may print from other threads, so every read and write of this buffer goes
     * through synchronized(printed).
     */
    private val printed = ByteArrayOutputStream()
    private val stdout = System.out

    @Before
    fun capture() = System.setOut(PrintStream(object : OutputStream() {
        override fun write(b: Int) {
            synchronized(printed) { printed.write(b) }
            stdout.write(b)
        }
    }, true))

    /**
     * Restoring keeps the next test's stdout field pointing at the real output and not at this
     * test's wrapper.
     */
    @After
    fun restore() = System.setOut(stdout)

    /** The whole lines printed so far. */
    private fun lines() = synchronized(printed) { printed.toString(Charsets.UTF_8) }.split("\n").dropLast(1)

    /** Waits for a line the call prints after the [before] lines already there. */
    private fun printedAfter(before: Int, line: (String) -> Boolean) = waitFor { lines().drop(before).find(line) }

    /** Repeats [call] until [done] holds (calls sent one after another may arrive out of order). */
    private fun <T> until(call: () -> Unit, done: () -> T?): T = waitFor {
        // Each outer round sends the call again. The inner waitFor gets 300, and runCatching turns
        // its failure into null, so the outer wait starts another round.
        call()
        runCatching { waitFor(300, done) }.getOrNull()
    }

    @Test
    fun followIsCountedAndListedAndUnfollowRemovesIt() {
        val (star, fan) = newUser().userId to newUser().userId
        val vm = FollowViewModel()
        vm.follow(star, fan)
        // The count request may be handled before the follow, so it is resent until a printed "1"
        // shows the follow landed.
        until({ vm.countFollowUsers(star, "follower") }) { lines().find { it == "1" } }
        // n marks the lines already there, so the next match must be new output.
        var n = lines().size
        vm.isFollowee(star, fan)
        printedAfter(n) { it == "true" }
        // The list is read through the view model's apiService. The body asks for fan's followees,
        // which must be exactly [star].
        val body = """{"userId":"$fan","followType":"followee"}""".toRequestBody("application/json".toMediaTypeOrNull())
        assertEquals(listOf(star), runBlocking { vm.apiService.findFollowUsers(body) }.map { it.followeeUserId })

        vm.unfollow(star, fan)
        n = lines().size
        // Matches only "false" printed after n, because an earlier "true" is still in the buffer.
        until({ vm.isFollowee(star, fan) }) { lines().drop(n).find { it == "false" } }
        n = lines().size
        vm.countFollowUsers(star, "follower")
        printedAfter(n) { it == "0" }
    }

    @Test
    fun aJoinedGameShowsItsAttendeeAndAnExitedOneDoesNot() {
        val owner = newUser()
        val player = newUser()
        val now = System.currentTimeMillis()
        // The game is created directly on Backend.stub, which answers its id; it runs from now for
        // 3_600_000 ms, one hour.
        val game = Backend.stub.addActivity(owner.userId, 116.3, 39.9, "court 3", now, now + 3_600_000, 4)
        val vm = MateActivityViewModel()
        vm.joinActivity(player.userId, game, player.phoneNumber)
        // singleOrNull stays null until exactly one attendee with the player's id is listed, which
        // keeps until resending.
        until({ vm.findAttendeeData(game) }) { vm.attendees.singleOrNull { it.userId == player.userId } }
        until({ vm.findActivitiesRelatedToMe(player.userId) }) { vm.activities.singleOrNull { it.id == game } }

        vm.exitActivity(player.userId, game)
        // takeIf turns false into null, so until keeps calling until the list is empty.
        until({ vm.findAttendeeData(game) }) { vm.attendees.isEmpty().takeIf { it } }
        until({ vm.findActivitiesRelatedToMe(player.userId) }) { vm.activities.isEmpty().takeIf { it } }
    }

    @Test
    fun aPublishedNoticeIsReturnedAndAnUnpublishedOneIsNot() {
        val now = System.currentTimeMillis()
        val vm = NoticeViewModel()
        // Each saved notice's id is read from the output: a printed line of 36 hex digits or
        // dashes.
        val ids = listOf("published", "draft").map { title ->
            val n = lines().size
            vm.saveNotice("info", title, "text", now - 1000, now + 3_600_000, "1.0", "9.9", "2.0")
            printedAfter(n) { it.matches(Regex("[0-9a-f-]{36}")) }
        }
        // Only the first id is published; the second stays a draft.
        vm.publishNotice(arrayOf(ids[0]))
        // until answers the notices list once it holds the published id; that same list is then
        // checked for the draft.
        val shown = until({ vm.getPublishedNotices() }) { vm.notices.takeIf { n -> n.any { it.id == ids[0] } } }
        assertTrue(shown.none { it.id == ids[1] })
        assertEquals("published", shown.single { it.id == ids[0] }.title)
    }

    @Test
    fun aTextWithAListedWordIsRefusedAndAnotherPasses() {
        // bannedWords belongs to the shared Backend.stub. The text uses "CHEAT" in capitals, and
        // the test expects it refused all the same.
        Backend.stub.bannedWords.add("cheat")
        val vm = AuditViewModel()
        vm.textAuditing("how to CHEAT at badminton")
        // printedAfter(0) considers every line captured in this test.
        printedAfter(0) { it == "reject" }
        Backend.assertSentJson("textAuditing")
        val n = lines().size
        vm.textAuditing("how to smash at badminton")
        printedAfter(n) { it == "pass" }
    }

    @Test
    fun anAppRecordKeepsTheCallersTimestamp() {
        val idfa = newPhone()
        // The timestamp is passed explicitly and must come back unchanged in the record the stub
        // stored under this idfa.
        AdViewModel().addAppRecord(idfa, "install", 1_700_000_000_000)
        val record = waitFor { Backend.stub.appRecords().find { it["idfa"].asString == idfa } }
        assertEquals(1_700_000_000_000, record["timestamp"].asLong)
        Backend.assertSentJson("addAppRecord")
    }

    @Test
    fun nearbyUsersAreThoseWithinTheRadiusAndAPhoneNumberChangesOnlyWithTheRightCode() {
        val (me, near, far) = List(3) { newUser() }
        val vm = UserViewModel(app)
        vm.updateLocation(near.userId, 116.3100, 39.9000, "1") // about 850 m east
        vm.updateLocation(far.userId, 116.5000, 39.9000, "1") // about 17 km east
        // A radius of 5000.0 takes in near, at about 850 m, and leaves out far, at about 17 km;
        // until retries in case the location updates land after the search.
        val found = until({ vm.findNearbyUsers(me.userId, 116.3000, 39.9000, 5000.0) }) {
            vm.dataList.takeIf { users -> users.any { it.userId == near.userId } }
        }
        assertTrue(found.none { it.userId == far.userId })

        // only users with a partner game of their own or joined are returned
        Backend.stub.addActivity(near.userId, 116.31, 39.9, "hall", Date().time, Date().time + 3_600_000, 2)
        // The result must be exactly [near]: far has no game, and near owns the one just added.
        until({ vm.findUsersWithActivityByUserIds(arrayOf(near.userId, far.userId), me.userId) }) {
            vm.dataList.takeIf { users -> users.map { it.userId } == listOf(near.userId) }
        }

        val phone = newPhone()
        SmsViewModel(app).sendSmsCode("phone", me.userId, phone)
        val code = waitFor { Backend.stub.lastSmsCode(phone) }
        Backend.assertSentJson("sendSmsCode")
        // A wrong code: one more than the sent code, wrapped to six digits, so "999999" becomes
        // "000000".
        vm.addOrModifyPhoneNumber(me.userId, phone, "%06d".format((code.toInt() + 1) % 1_000_000))
        settle()
        vm.getUsersByUserId(arrayOf(me.userId))
        // After the wrong code, the fetched user in rankUser must still have the phone number
        // newUser gave.
        assertEquals(me.phoneNumber, waitFor { vm.rankUser.takeIf { it.userId == me.userId } }.phoneNumber)

        vm.addOrModifyPhoneNumber(me.userId, phone, code)
        // With the right code the number changes; the read is resent because it may be handled
        // before the change.
        until({ vm.getUsersByUserId(arrayOf(me.userId)) }) { vm.rankUser.takeIf { it.phoneNumber == phone } }
    }
}

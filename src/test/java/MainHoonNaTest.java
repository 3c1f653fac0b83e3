/*
 * Starts the game MIDlet in MicroEmulator with no window for each test, then drives it by
 * injecting key presses and polling the game's own fields until the expected state appears. The
 * helpers are layered: key() delivers a press and waits for the event thread to finish it,
 * waitFor() polls a condition until a deadline, and toMenu, select, board and play chain these
 * into walks through the splash, menu and board. land() rigs a running roll by placing the rolling
 * piece just below a chosen square. The tests share only the MIDlet that start() launches, so each
 * one starts from the splash.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.nokia.mid.ui.FullCanvas;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the game in MicroEmulator with no window, as the phone runs it, and presses its keys.
 */
public class MainHoonNaTest
{
	/**
	 * The game actions are small values in the 1..9 range, which key() turns into device key
	 * codes, while the soft keys (-6, -7) and the KEY_NUM codes fall outside that range and are
	 * sent as they are.
	 */
	static final int UP = Canvas.UP, DOWN = Canvas.DOWN, LEFT = Canvas.LEFT, RIGHT = Canvas.RIGHT, FIRE = Canvas.FIRE;
	static final int SOFT_LEFT = FullCanvas.KEY_SOFTKEY1, SOFT_RIGHT = FullCanvas.KEY_SOFTKEY2, KEY_0 = Canvas.KEY_NUM0, KEY_1 = Canvas.KEY_NUM1;

	MainHoonNa game;

	@Before
	public void start()
	{
		// The system class loader lets the emulator load the same MainHoonNa class this test
		// compiles against, so the cast on the next line holds.
		Headless.main(new String[] { "--appclassloader", "system", "MainHoonNa" });
		game = (MainHoonNa) MIDletBridge.getCurrentMIDlet();
	}

	void waitFor(String what, BooleanSupplier condition) throws InterruptedException
	{
		// Polls every 2 ms for up to 20 seconds, and the assertion fails the test with the
		// waited-for label once the deadline passes.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean())
		{
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(2);
		}
	}

	/**
	 * Presses a game action (UP … FIRE) or a raw key code on the current screen, and returns once
	 * its keyPressed has run on the event thread.
	 */
	void key(int key) throws InterruptedException
	{
		// A value in 1..9 is read as a game action and mapped through the intro canvas. For
		// example, FIRE becomes the device's fire key code, while KEY_NUM0 and the negative soft
		// keys skip the mapping.
		if (key > 0 && key < 10)
		{ key = game.intro.getKeyCode(key); }
		MIDletBridge.getMIDletAccess(game).getDisplayAccess().keyPressed(key);
		// callSerially runs its task on the event thread after the press queued before it, so once
		// done[0] flips, keyPressed has returned. The one-element array gives the lambda a mutable
		// flag.
		final boolean[] done = new boolean[1];
		game.display.callSerially(() -> done[0] = true);
		waitFor("key " + key, () -> done[0]);
	}

	void toMenu() throws InterruptedException
	{
		// FIRE only opens the menu once the title has reached step 5; the first test shows that an
		// earlier press is ignored.
		waitFor("title", () -> game.state == 1 && game.step == 5);
		key(FIRE);
		waitFor("menu", () -> game.state == 2);
	}

	/** Walks the shown menu to the item with RIGHT. */
	void select(int item) throws InterruptedException
	{
		while (game.selectno != item)
		{
			// The loop steps with RIGHT one item at a time, waiting for the label (next == 2) and
			// for selectno to move before pressing again. If item is never reached, waitFor fails
			// the test rather than looping forever.
			int from = game.selectno;
			waitFor("menu label", () -> game.next == 2);
			key(RIGHT);
			waitFor("next item", () -> game.selectno != from);
		}
		waitFor("menu label", () -> game.next == 2);
	}

	void board() throws InterruptedException
	{
		waitFor("board", () -> game.state == 10 && game.display.getCurrent() == game.gameCanvas);
	}

	/** Opens the pause menu with the left soft key and chooses item. */
	void pauseMenu(int item) throws InterruptedException
	{
		key(SOFT_LEFT);
		waitFor("pause menu", () -> game.state == 15 && game.display.getCurrent() == game.intro);
		select(item);
		key(FIRE);
	}

	void play() throws InterruptedException
	{
		toMenu();
		key(FIRE);
		board();
	}

	/**
	 * Waits for the roll that is running to show its number, then puts the rolling piece that many
	 * squares below square, so that the roll walks it there. hit or chit holds its landing until
	 * the roll is applied.
	 */
	void land(int square) throws InterruptedException
	{
		// Sets the piece to square minus the shown roll, so the roll then walks it exactly onto
		// square. For example, if the roll is 4, land(20) puts ublock and umove at 16, and the
		// move ends on 20.
		if (game.uturn == 1)
		{
			waitFor("user's roll", () -> game.udice != 0);
			game.hit = 1;
			game.ublock = game.umove = square - game.udice;
		}
		else
		{
			waitFor("computer's roll", () -> game.cdice != 0);
			game.chit = 1;
			game.cblock = game.cmove = square - game.cdice;
		}
	}

	void userTurn() throws InterruptedException
	{
		// The user's turn is only ready once the computer's piece has finished walking, which is
		// when cblock has caught up with cmove.
		waitFor("user's turn", () -> game.uturn == 1 && game.cblock == game.cmove);
	}

	void computerTurn() throws InterruptedException
	{
		waitFor("computer's turn", () -> game.uturn == 0);
	}

	/** Answers the open quiz with option 1 (A) or 2 (B). */
	void answer(int option) throws InterruptedException
	{
		// The cursor starts on option 1, and one DOWN moves it to option 2.
		if (option == 2)
		{ key(DOWN); }
		assertEquals(option, game.answer);
		key(FIRE);
	}

	void openQuiz() throws InterruptedException
	{
		waitFor("quiz", () -> game.in == 3 && game.question != 0);
	}

	@Test
	public void splashRunsToTitleAndFireOpensMenuOnlyAfterIt() throws InterruptedException
	{
		assertEquals(0, game.state);
		key(FIRE);
		waitFor("title", () -> game.state == 1 && game.step == 5);
		// The pause checks that the title stays in state 1 until a key is pressed.
		Thread.sleep(200);
		assertEquals(1, game.state);
		key(FIRE);
		waitFor("menu", () -> game.state == 2);
	}

	@Test
	public void menuWalksSevenItemsAndWraps() throws InterruptedException
	{
		toMenu();
		// The menu opens on item 1. LEFT from there wraps to item 7, and RIGHT from 7 wraps back
		// to 1.
		assertEquals(1, game.selectno);
		key(LEFT);
		waitFor("wrap to Exit", () -> game.selectno == 7);
		waitFor("menu label", () -> game.next == 2);
		key(RIGHT);
		waitFor("wrap to Start2play", () -> game.selectno == 1);
		select(7);
	}

	void helpPages(int item, int screen, int lastPage) throws InterruptedException
	{
		toMenu();
		select(item);
		key(FIRE);
		waitFor("help", () -> game.state == screen);
		// Pages run from 0 to lastPage, and DOWN on the last page stays there. For example,
		// helpPages(2, 3, 2) sees pages 1, 2, 2 and then 1 after UP. Leaving with FIRE resets the
		// page to 0.
		for (int page = 1; page <= lastPage; page++)
		{
			key(DOWN);
			assertEquals(page, game.page);
		}
		key(DOWN);
		assertEquals(lastPage, game.page);
		key(UP);
		assertEquals(lastPage - 1, game.page);
		key(FIRE);
		waitFor("menu", () -> game.state == 2);
		waitFor("first page again", () -> game.page == 0);
	}

	@Test
	public void game2playPagesAndGoesBack() throws InterruptedException
	{
		helpPages(2, 3, 2);
	}

	@Test
	public void how2playPagesAndGoesBack() throws InterruptedException
	{
		helpPages(3, 4, 3);
	}

	@Test
	public void castAndAboutOpenAndGoBack() throws InterruptedException
	{
		toMenu();
		select(4);
		key(FIRE);
		waitFor("cast", () -> game.state == 5);
		key(FIRE);
		waitFor("menu", () -> game.state == 2);
		select(6);
		key(FIRE);
		waitFor("about", () -> game.state == 6);
		key(FIRE);
		waitFor("menu", () -> game.state == 2);
	}

	@Test
	public void soundTurnsOffAndOn() throws InterruptedException
	{
		toMenu();
		select(5);
		assertEquals(0, game.sound);
		key(FIRE);
		waitFor("sound off", () -> game.sound == 1);
		key(FIRE);
		waitFor("sound on", () -> game.sound == 0);
		assertEquals(2, game.state);
	}

	@Test
	public void exitFromMainMenuAndFromPauseMenuDestroysTheMidlet() throws InterruptedException
	{
		// Exit swaps out the current MIDlet, so the test keeps the old one to detect that. It then
		// relaunches and checks that item 4 of the pause menu also exits.
		MainHoonNa first = game;
		toMenu();
		select(7);
		key(FIRE);
		waitFor("destroyed", () -> MIDletBridge.getCurrentMIDlet() != first);

		start();
		MainHoonNa second = game;
		assertNotSame(first, second);
		play();
		pauseMenu(4);
		waitFor("destroyed", () -> MIDletBridge.getCurrentMIDlet() != second);
	}

	@Test
	public void fireRollsMovesThePieceByTheRollAndPassesTheTurn() throws InterruptedException
	{
		play();
		assertEquals(1, game.uturn);
		key(FIRE);
		// Starting from square 0, the first roll leaves umove equal to the roll, and ublock
		// catches up before the computer's turn.
		waitFor("roll applied", () -> game.udice != 0 && game.wait == 10);
		int roll = game.udice;
		assertTrue(roll >= 1 && roll <= 6);
		assertEquals(roll, game.umove);
		computerTurn();
		assertEquals(roll, game.ublock);
	}

	@Test
	public void computerRollsAndMovesByItselfThenTheTurnComesBack() throws InterruptedException
	{
		play();
		key(FIRE);
		land(20);
		computerTurn();
		waitFor("computer's roll applied", () -> game.cdice != 0 && game.wait == 10);
		int roll = game.cdice;
		userTurn();
		assertEquals(roll, game.cblock);
		assertEquals(20, game.ublock);
	}

	@Test
	public void elevatorRidesOnARightAnswerOnlyAndTheComputerRidesWithoutQuiz() throws InterruptedException
	{
		// Options that answer each question of elevators 7 and 22 rightly.
		int[] right7 = { 1, 2, 2, 2 };
		int[] right22 = { 2, 1, 2, 1 };
		play();
		key(FIRE);
		land(7);
		openQuiz();
		answer(3 - right7[game.question - 1]);
		computerTurn();
		assertEquals(7, game.ublock);
		assertEquals(1, game.in);

		land(7);
		userTurn();
		assertEquals(17, game.cblock);
		assertEquals(0, game.question);

		key(FIRE);
		land(22);
		openQuiz();
		assertEquals(2, game.eleanim);
		answer(right22[game.question - 1]);
		computerTurn();
		assertEquals(42, game.ublock);
	}

	@Test
	public void trapdoorFallsEndOnTheLastSquareOfThePath() throws InterruptedException
	{
		play();
		key(FIRE);
		land(50);
		// The fall starts with udown at 4. falling is read before ublock, so the last pass samples
		// the square after udown reaches 0 and captures where the fall ends. Only changes of
		// square are recorded, so the list must match door4 step by step.
		waitFor("fall", () -> game.udown == 4);
		List<Integer> path = new ArrayList<Integer>();
		for (boolean falling = true; falling; )
		{
			falling = game.udown != 0;
			int square = game.ublock;
			if (path.isEmpty() || path.get(path.size() - 1) != square)
			{ path.add(square); }
			Thread.sleep(2);
		}
		int[] walked = new int[path.size()];
		for (int idx = 0; idx < walked.length; idx++)
		{ walked[idx] = path.get(idx); }
		assertArrayEquals(game.door4, walked);
		computerTurn();
		assertEquals(35, game.ublock);

		land(12);
		userTurn();
		assertEquals(5, game.cblock);
	}

	void placeMarks(int mark, int... cells)
	{
		for (int cell : cells)
		{ game.cells[cell] = mark; }
	}

	@Test
	public void duelTiesReplaysAndSendsTheLoserBelowTheElevator() throws InterruptedException
	{
		play();
		key(FIRE);
		land(66);
		computerTurn();
		land(66);
		waitFor("duel", () -> game.in == 4);
		assertEquals(4, game.box);

		// A full grid with no line is a tie, and the duel starts again on a clear grid.
		placeMarks(1, 0, 2, 3, 7);
		placeMarks(2, 1, 5, 6, 8);
		game.scnt = 8;
		key(FIRE);
		waitFor("tie", () -> game.send == 3);
		waitFor("replay", () -> game.send == 0 && game.scnt == 0);
		assertEquals(4, game.in);
		assertArrayEquals(new int[10], game.cells);

		// The computer completes its own line before it blocks the user's.
		placeMarks(2, 0, 1);
		// With the computer on 0 and 1, taking 2 wins, so cells[5] staying empty shows it did not
		// block. The loser drops to 56 minus its last value, and the turn passes on.
		placeMarks(1, 3);
		key(FIRE);
		waitFor("user loses", () -> game.send == 1);
		assertEquals(2, game.cells[2]);
		assertEquals(0, game.cells[5]);
		waitFor("board", () -> game.in == 1);
		assertEquals(56 - game.ulast, game.ublock);
		assertEquals(0, game.uturn);

		game.ublock = game.umove = 66;
		land(66);
		waitFor("duel", () -> game.in == 4);
		placeMarks(1, 3, 5);
		key(FIRE);
		waitFor("user wins", () -> game.send == 2);
		waitFor("board", () -> game.in == 1);
		assertEquals(56 - game.clast, game.cblock);
		assertEquals(1, game.uturn);
	}

	@Test
	public void zeroShowsTheComputersSquareOnlyWhileBothPiecesRest() throws InterruptedException
	{
		play();
		// KEY_0 toggles in between 1 and 2 only while neither piece moves. It is ignored on a
		// fresh board and during a running roll.
		key(KEY_0);
		assertEquals(1, game.in);
		key(FIRE);
		key(KEY_0);
		assertEquals(1, game.in);
		land(20);
		computerTurn();
		userTurn();
		key(KEY_0);
		assertEquals(2, game.in);
		key(KEY_0);
		assertEquals(1, game.in);
	}

	static long timerThreads()
	{
		// Counts threads whose names start with "Timer", the default name prefix of
		// java.util.Timer threads.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer")).count();
	}

	@Test
	public void pauseMenuAndPauseBanner() throws Exception
	{
		play();
		key(FIRE);
		// SOFT_RIGHT during a roll sets checkPause. rcount holding still over 300 ms shows the
		// animation is frozen, and a second press resumes it.
		key(SOFT_RIGHT);
		assertTrue(game.checkPause);
		Thread.sleep(100);
		int rcount = game.rcount;
		Thread.sleep(300);
		assertEquals(rcount, game.rcount);
		assertTrue(rcount > 0);
		key(SOFT_RIGHT);
		waitFor("roll applied", () -> game.udice != 0 && game.wait == 10);

		// A call pauses the phone's MIDlet; on resume the game goes on with its one timer.
		long timers = timerThreads();
		int square = game.umove;
		MIDletBridge.getMIDletAccess(game).pauseApp();
		MIDletBridge.getMIDletAccess(game).startApp();
		assertEquals(10, game.state);
		assertTrue(timerThreads() <= timers);
		computerTurn();
		assertEquals(square, game.ublock);

		// KEY_1 also opens the pause menu, whose four items wrap from 1 to 4. Item 1 resumes, 2
		// restarts the board with the user to play, and 3 returns to the main menu on item 1.
		key(KEY_1);
		waitFor("pause menu", () -> game.state == 15 && game.display.getCurrent() == game.intro);
		key(LEFT);
		waitFor("wrap to Exit", () -> game.selectno == 4);
		select(1);
		key(FIRE);
		board();

		pauseMenu(2);
		board();
		assertEquals(0, game.ublock);
		assertEquals(0, game.umove);
		assertEquals(1, game.uturn);

		pauseMenu(3);
		waitFor("main menu", () -> game.state == 2);
		assertEquals(1, game.selectno);
	}

	@Test
	public void reaching100EndsTheGameAndPlayAgainStartsAFreshBoard() throws InterruptedException
	{
		play();
		key(FIRE);
		land(100);
		// Reaching 100 ends in state 20, with win set to 1 when the user gets there first and 0
		// when the computer does. The menu then shows gameend 1, and starting again clears it
		// along with both pieces.
		waitFor("game over", () -> game.state == 20);
		assertEquals(1, game.win);
		waitFor("game over screen", () -> game.display.getCurrent() == game.gameover);
		key(FIRE);
		waitFor("menu", () -> game.state == 2 && game.display.getCurrent() == game.intro);
		assertEquals(0, game.game);
		assertEquals(1, game.gameend);
		key(FIRE);
		board();
		assertEquals(0, game.gameend);
		assertEquals(0, game.ublock);
		assertEquals(0, game.cblock);

		key(FIRE);
		land(20);
		computerTurn();
		land(100);
		waitFor("game over", () -> game.state == 20);
		assertEquals(0, game.win);
		waitFor("game over screen", () -> game.display.getCurrent() == game.gameover);
		key(FIRE);
		waitFor("menu", () -> game.state == 2);
		key(FIRE);
		board();

		// A roll past 100 is undone.
		key(FIRE);
		// A roll that would pass 100 leaves umove where the roll started. For example, a roll of 3
		// from 98 would reach 101, so umove stays at 98.
		land(101);
		waitFor("roll applied", () -> game.wait == 10);
		assertEquals(101 - game.udice, game.umove);
	}
}

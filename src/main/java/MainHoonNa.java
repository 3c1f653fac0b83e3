/*
 * Runs a race over a 100-square board between a player's piece and a computer piece, driven by a
 * 60 ms Timer. FieldMover sends each tick to GameCanvas.scroll while state is 10 and to
 * Intro.scroll otherwise. These calls request repaints, and the paint methods both draw and
 * advance play, so game rules run once per painted frame. All three canvases share state through
 * the MIDlet's fields. Elevator bases lift a piece (for the player, only after a right quiz
 * answer), trapdoors walk it down a fixed path, and two pieces on one square start a
 * noughts-and-crosses round whose loser steps back; reaching square 100 calls End.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.sound.SoundListener;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class MainHoonNa extends MIDlet implements SoundListener
{
	/**
	 * Obtained once in the constructor; every screen change goes through setCurrent on it.
	 */
	Display display;
	GameCanvas gameCanvas;
	Intro intro;
	Gameover gameover;
	
	/**
	 * Stays null until startApp first runs, then drives every frame; destroyApp cancels it.
	 */
	Timer timer;
	/**
	 * The single TimerTask for the MIDlet's life; startApp schedules it once, to run every 60 ms.
	 */
	FieldMover mover = new FieldMover(this);
	/**
	 * udice and cdice hold the last die face, 1 to 6, of the player and the computer, 0 when none
	 * is pending. uturn is 1 while the player may roll and 0 on the computer's turn. ccnt counts
	 * frames before the computer rolls by itself; 0 stops the count.
	 */
	int udice,cdice,uturn,ccnt;
	/**
	 * Screen corner of the player's piece, copied from squarex/squarey of ublock on each frame the
	 * piece is on the board.
	 */
	int khanx,khany;
	int sunilx,sunily;
	/**
	 * Facing of each piece: 1 draws the image as is, 2 draws it flipped horizontally.
	 */
	int dir,cdir;
	/**
	 * Set to 1 when the turn passes to that side and cleared when its new die is added. While it
	 * is 1, that side's landing logic is skipped, so the square it rests on is not handled again
	 * before it rolls.
	 */
	int hit,chit;
	/**
	 * Y of the board's top row. The board is 20 rows of 35 px, and blocky moves 5 px a frame
	 * between -492 (squares 1 to 5 on the bottom edge) and 68 (squares 96 to 100 in view). The
	 * target band follows umove: 21 to 40 gives -352, 41 to 60 gives -212, 61 to 80 gives -72 and
	 * 81 to 100 gives 68. Bands are four rows (140 px) apart, so one band takes 28 frames.
	 */
	int blockx,blocky;
	/**
	 * ublock and cblock are the squares where the pieces are drawn; umove and cmove are the
	 * squares they are heading for. Each frame the drawn square steps one toward the target, so a
	 * roll of 4 from square 10 takes four frames. 0 means not yet on the board. rcount is the dice
	 * animation frame, 0 when idle.
	 */
	int ublock,cblock,cmove,umove,rcount;
	/**
	 * Chooses the overlay drawn over the board: 1 the turn banner and dice, 2 the opponent
	 * position dialog, 3 the elevator quiz, 4 noughts-and-crosses.
	 */
	int in,level;
	/**
	 * 1 while the board is still scrolling this frame. The player's landing logic, its roll key
	 * and its trapdoor walk all wait for 0.
	 */
	int anim;
	/**
	 * upy is the y of the quiz highlight bar: 118 over option A, 138 over option B. answer is 1 or
	 * 2 to match. question 0 means none is chosen yet.
	 */
	int upy,answer,question;
	/**
	 * Number 1 to 6 of the elevator each piece is at or riding, 0 for none. doorcnt is one frame
	 * counter that both pieces share for the open-door pause.
	 */
	int eleanim,celeanim,doorcnt;
	/**
	 * box is the cursor cell in the noughts-and-crosses grid, 0 to 8 row by row. goin is 1 from
	 * the start of a round until a win or loss is applied, so a shared square does not start a
	 * second round meanwhile.
	 */
	int box,goin;
	/**
	 * turn2 is 1 when the player marks next, 0 for the computer. scnt counts marks placed, and
	 * from 10 it times the result banner. send is 0 while playing, 1 when the computer has a line,
	 * 2 when the player has one, and 3 for a full grid with no line.
	 */
	int turn2,newran,scnt,send;
	/**
	 * win is 1 when the player reached square 100, 0 when the computer did. qdone is 1 once the
	 * quiz on the current elevator square has been answered.
	 */
	int win,qdone;
	/**
	 * Trapdoor number 1 to 6 while that piece is walked down its door path, otherwise 0. downcnt
	 * is the step counter both pieces share.
	 */
	int udown,cdown,downcnt;
	/**
	 * ulast and clast keep the last die added, so the loser of noughts-and-crosses can be moved
	 * back by it. wait counts frames after a roll before the die is added; 10 marks it as added.
	 */
	int ulast,clast,wait;
	/**
	 * Screen corners of squares 1 to 100, rewritten by every board paint from blocky. Index 0 is
	 * never written and stays 0.
	 */
	public int[] squarex = new int[101];
	public int[] squarey = new int[101];
	/**
	 * Noughts-and-crosses grid in cells 0 to 8, row by row: 0 is empty, 1 is the player's cross, 2
	 * is the computer's nought.
	 */
	public int[] cells = new int[10];
	/**
	 * Top-left corners of the nine grid cells, indexed like cells.
	 */
	int[] boxx = new int[]{30,75,120,30,75,120,30,75,120};
	int[] boxy = new int[]{55,55,55,95,95,95,138,138,138};
	/**
	 * Path of each trapdoor, one square per step. The first entry is the trapdoor square and the
	 * piece stops on the last, so door1 walks 12, 9, 8, 3, 4 and ends on 5.
	 */
	int[] door1 = new int[] {12,9,8,3,4,5};
	int[] door2 = new int[] {21,20,19,18,13};
	int[] door3 = new int[] {36,35,26,27,28,23};
	int[] door4 = new int[] {50,49,48,47,44,37,34,35};
	int[] door5 = new int[] {64,63,58,53,48};
	int[] door6 = new int[] {99,92,89,82,79,72,69,70};

	/**
	 * Null until a dice roll finishes. Each finished roll replaces it with a new Random, which the
	 * quiz pick and the computer's grid moves also draw from.
	 */
	private Random random;
	public Image bgblue,bgpurple,image100;
	public Image circle,dice1,dice2;
	public Image trapclosed,trapopen,eleclosed,eleopen,khanb,sunilb,khan,sunil,redsq,bluesq;
    public Image sunilin,khanin;
    public Image sush,zayed,boman,kirron,satish,bindu,pin,split,zero,cross,mark;
	public Image gover,gover2;
	public Image imgintro,imgmenu,loading,joystick,logo,arrow;
	/**
	 * state picks the screen: 0 splash, 1 title, 2 main menu, 3 and 4 help pages, 5 cast, 6 about,
	 * 7 exit, 10 board, 15 pause menu, 20 game over. up, down and fire are one-shot flags set by
	 * Intro's keys and cleared by Intro.scroll. selectno is the menu item, and sound is 0 for on
	 * and 1 for off.
	 */
	int state,count,introcnt,step,selectno,up,down,fire,sound;
	
	/**
	 * Fixed at 176 by 208 in startApp; the layout uses these values alongside many absolute pixel
	 * positions.
	 */
	int width,height;
	/**
	 * 1 from the end of a race until the board is entered again, where PlayAgain runs and it
	 * returns to 0. It also picks the menu's first label.
	 */
	int gameend;
	int hpos = 185;
	/**
	 * cnt drives the arrow wiggle and runs 0 to 12. next is 2 while the menu label shows. A left
	 * or right press sets it to 0, and the menu picture then shows for two frames, during which
	 * further left or right presses are ignored.
	 */
	int cnt, next;
	/**
	 * While true, the board stops repainting and shows a pause banner.
	 */
	public boolean checkPause;
	int paintcnt;
	/**
	 * 1 once the board has been painted, 0 after a game-over screen; it chooses between a continue
	 * label and a start label.
	 */
	int game = 0;
	int page;
	int fsc;

	/* Event Sounds */
   
	byte soundBuffer[] = new byte[1000];
    /**
     * Loaded while the object is built, before the constructor body runs. A sound that fails to
     * load is null; each play call sits in a try with an empty catch, so a null sound is skipped
     * without effect.
     */
    Sound sound1 = loadSound(this,"/intro.ott",soundBuffer);
    Sound sound2 = loadSound(this,"/dice.ott",soundBuffer);
    Sound sound3 = loadSound(this,"/lift.ott",soundBuffer);
    Sound sound4 = loadSound(this,"/bite.ott",soundBuffer);
    Sound sound5 = loadSound(this,"/over.ott",soundBuffer);

	static final int SCORE_DIV = 10;
	static final String DBNAME = "MainHoonNa";
	
	public boolean highscorecheck = true;
	public boolean highscoretext = false;

    
    //*****************Constructor**********************
	public MainHoonNa()
	{
		// Both canvases only keep the host here; images and the timer are set up later in
		// startApp.
		intro = new Intro(this);
		gameCanvas = new GameCanvas(this);
		display = Display.getDisplay(this);
	}
	//******************************Moblet Control Meathods*********************

	public void startApp()
	{
		// A resume after pauseApp finds the timer made and the game where it was left.
		if(timer != null)
		{ return; }
		// fire 5 is neither 0 nor 1, so Intro ignores FIRE during the splash until the title
		// screen sets fire to 0. next 2 lets the menu label show at once.
		state = 0; width = 176; height = 208;
		level = 1; fire = 5; next = 2; in = 1;
		// Board fields start from the same values a new game uses.
		resetBoard();
		// A failed load stops the block at that point: that image and every later one stay null,
		// and the exception is only printed.
		try
		{
			imgmenu = Image.createImage("/imgmenu.gif");
			imgintro = Image.createImage("/imgintro.gif");
			loading = Image.createImage("/loading.gif");
			arrow = Image.createImage("/arrow.gif");
			logo = Image.createImage("/logo.gif");
			joystick = Image.createImage("/joystick.png");
            gover = Image.createImage("/gover.gif");
            gover2 = Image.createImage("/gover2.gif");
            bgblue = Image.createImage("/bgblue.gif");
            bgpurple = Image.createImage("/bgpurple.gif");
            image100 = Image.createImage("/image100.gif");
            circle = Image.createImage("/circle.gif");
            dice1 = Image.createImage("/dice1.gif");
            dice2 = Image.createImage("/dice2.gif");
            trapclosed = Image.createImage("/trapclosed.gif");
            trapopen = Image.createImage("/trapopen.gif");
            eleclosed = Image.createImage("/eleclosed.gif");
			eleopen = Image.createImage("/eleopen.gif");
  			khanb = Image.createImage("/khanb.gif");
            sunilb = Image.createImage("/sunilb.gif");
            khan = Image.createImage("/khan.gif");
            sunil = Image.createImage("/sunil.gif");
            redsq = Image.createImage("/redsq.gif");
			bluesq = Image.createImage("/bluesq.gif");
            sush = Image.createImage("/sush.gif");
            zayed = Image.createImage("/zayed.gif");
            boman = Image.createImage("/boman.gif");
            kirron = Image.createImage("/kirron.gif");
			satish = Image.createImage("/satish.gif");
			bindu = Image.createImage("/bindu.gif");
			pin = Image.createImage("/pin.gif");
			split = Image.createImage("/split.gif");
			zero = Image.createImage("/zero.gif");
			cross = Image.createImage("/cross.gif");
			mark = Image.createImage("/mark.gif");
            sunilin = Image.createImage("/sunilin.gif");
            khanin = Image.createImage("/khanin.gif");
        }
		catch(Exception e)
		{
			e.printStackTrace();
		}
   
		// The timer starts after the loads, so its first tick does not paint before the images are
		// assigned.
		timer = new Timer();
        
        // The first tick runs at once, then one every 60 ms; each tick is one frame of whichever
        // canvas the state selects.
        timer.schedule(mover,0,60);
        // state 0 makes Intro paint the splash.
        display.setCurrent(intro);
		
	}
	
	public void pauseApp()
	{
	}
	public void destroyApp(boolean unconditional)
	{
		// Stops the ticks, so FieldMover makes no more scroll or repaint calls.
		timer.cancel();
	}
	//****************Field Mover Class*******************
	static class FieldMover extends TimerTask
    {
		private final MainHoonNa host;
        FieldMover(MainHoonNa host)
        { this.host = host;
       	
        }
        public void run()
        {
			// Only state 10 drives the board; every other state, including the pause menu and game
			// over, ticks Intro.
			if(host.state == 10) host.gameCanvas.scroll();
			else
				host.intro.scroll();
        }
    }
    //*******************VARIABLES*****************************  
	public void resetBoard()
	{
		// Clears every per-game field of both pieces and the grid, and puts selectno back on the
		// first menu item; blocky -492 scrolls to the bottom band. It leaves gameend, game and
		// state alone, so callers set those themselves.
		try
		{   selectno = 1;
            blocky = -492;
            rcount = 0;
            udice = 0;
            cdice = 0;
            uturn = 1;
            ccnt = 0;
            ublock = 0;
            cblock = 0;
            umove = 0;
            cmove = 0;
            anim = 0;
            khanx = -50;
            khany = -50;
            dir = 1;
		    cdir = 1;
			hit = 0;
			sunilx = -100;
			sunily = -100;
			chit = 0;
			eleanim = 0;
			question = 0;
			upy = 118;
			answer = 1;
			celeanim = 0;
			box = 0;
			goin = 0;
			turn2 = 1;
			scnt = 0;
			send = 0;
			win = 0;
			udown = 0;
			cdown = 0;
			downcnt = 0;
			ulast = 0;
			clast = 0;
			wait = 0;
			for (int idx=0;idx<10;idx++)
			{
				cells[idx] = 0;					
			}
		}
        catch(Exception e) { e.printStackTrace(); }
	}
    //*****************LOAD SOUND************************
	public static Sound loadSound(MIDlet midlet, String name, byte[] buf) 
	{
		Sound s = null;
		try
		{
			// Only one read is made, so at most 1000 bytes (the buffer size) are kept, and the
			// Sound gets an array exactly as long as what was read. A missing or unreadable file
			// makes this return null.
			DataInputStream dataStream = new DataInputStream(midlet.getClass().getResourceAsStream(name));
			byte d[] = new byte[dataStream.read(buf)];
            System.arraycopy(buf, 0, d, 0, d.length);
            // The Sound is built from the trimmed copy rather than the shared buffer, which the
            // next load overwrites.
            s = new Sound(d, Sound.FORMAT_TONE);
            dataStream.close();
        }
		catch (Exception e)
		{ e.printStackTrace(); }
        
		return s;
	}
	//****************GAME CANVAS**************************
    public static class GameCanvas extends FullCanvas
	{
		private  final MainHoonNa host;
		
		
		public GameCanvas(MainHoonNa host)
		{ this.host = host; }
		
		//**parse through paint()***
		public void paint(Graphics graphics)
		{
			// Marks a game as started, for the menu's continue label. All board rules run inside
			// this paint, once per tick.
			host.game = 1;
			DirectGraphics g = DirectUtils.getDirectGraphics(graphics);
			// Clears the screen, then paints a brown band over the top 66 px behind the banner.
			graphics.setColor(0x000000);
			graphics.fillRect(0, 0, host.width, host.height);
			
			graphics.setColor(0x744801);
			graphics.fillRect(2,0,host.width,66);
			
			graphics.setColor(0x333399);
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			// Draws 20 rows of 5 tiles, 35 px each, and records each square's corner. Odd rows
			// number left to right and even rows right to left: row 19 holds 1 to 5 from the left,
			// row 18 holds 10 down to 6, and single digits get a leading 0. This must run before
			// the piece, elevator and trapdoor drawing below, which read squarex/squarey for this
			// frame's blocky.
			for (int idx = 0; idx < 20; idx++)
			{
				for (int idx2 = 0; idx2 < 5; idx2++)
				{
					if(idx % 2 != 0)
					{
						if(idx2 % 2 == 0)
						{ graphics.drawImage(host.bgblue,2 + 35 * idx2,host.blocky + 35 * idx,20); }
						else if(idx2 % 2 != 0) 
						{ graphics.drawImage(host.bgpurple,2 + 35 * idx2,host.blocky + 35 * idx,20); }

						if(idx == 19)
						{ graphics.drawString("0" + (100 - idx * 5 - (4 - idx2)),2 + 35 * idx2+8,host.blocky + 35 * idx+10,20); }
						else
						{ graphics.drawString("" + (100 - idx * 5 - (4 - idx2)),2 + 35 * idx2+8,host.blocky + 35 * idx+10,20); }
						
						// Example: row 19, column 2 gives 100 - 95 - 2, square 3, at x 72.
						host.squarex[100 - idx * 5 - (4 - idx2)] = 2 + 35 * idx2;
						host.squarey[100 - idx * 5 - (4 - idx2)] = host.blocky + 35 * idx;
					}
					else if(idx % 2 == 0)
					{
						if(idx2 % 2 != 0)
						{ graphics.drawImage(host.bgblue,2 + 35 * idx2,host.blocky + 35 * idx,20); }
						else if(idx2 % 2 == 0) 
						{ graphics.drawImage(host.bgpurple,2 + 35 * idx2,host.blocky + 35 * idx,20); }
						
						if(idx == 18 & idx2 != 0)
						{ graphics.drawString("0" + (100 - idx * 5 - idx2),2 + 35 * idx2+8,host.blocky + 35 * idx+10,20); }
						else
						{ graphics.drawString("" + (100 - idx * 5 - idx2),2 + 35 * idx2+8,host.blocky + 35 * idx+10,20); }
						
						// Example: row 18, column 0 gives 100 - 90 - 0, square 10, at the left
						// edge.
						host.squarex[100 - idx * 5 - idx2] = 2 + 35 * idx2;
						host.squarey[100 - idx * 5 - idx2] = host.blocky + 35 * idx;
									
					}
				}
			}
			// Top art drawn over row 0, moving with the board.
			graphics.drawImage(host.image100,0,host.blocky,20);
			// Each elevator is drawn at its base unless a piece rides it. In that case it is drawn
			// in the base's column at the rider's current row, so it climbs with the piece. If
			// both pieces ride the same elevator, the player's position is used.
			if(host.eleanim != 1 && host.celeanim != 1) 
			{
				
				graphics.drawImage(host.eleclosed,host.squarex[7],host.squarey[7]-8,20);
			}
			if(host.eleanim == 1)
			{
				graphics.drawImage(host.eleclosed,host.squarex[7],host.squarey[host.ublock]-8,20);
			}
			else if(host.celeanim == 1)
			{
				graphics.drawImage(host.eleclosed,host.squarex[7],host.squarey[host.cblock]-8,20);
			}
			if(host.eleanim != 2 && host.celeanim != 2)
			{ graphics.drawImage(host.eleclosed,host.squarex[22],host.squarey[22]-8,20); }
			if(host.eleanim == 2)
			{ graphics.drawImage(host.eleclosed,host.squarex[22],host.squarey[host.ublock]-8,20); }
			else if(host.celeanim == 2)
			{ graphics.drawImage(host.eleclosed,host.squarex[22],host.squarey[host.cblock]-8,20); }
			if(host.eleanim != 3 && host.celeanim != 3)
			{ graphics.drawImage(host.eleclosed,host.squarex[38],host.squarey[38]-8,20); }
			if(host.eleanim == 3)
			{ graphics.drawImage(host.eleclosed,host.squarex[38],host.squarey[host.ublock]-8,20); }
			else if(host.celeanim == 3)
			{ graphics.drawImage(host.eleclosed,host.squarex[38],host.squarey[host.cblock]-8,20); }
			if(host.eleanim != 4 && host.celeanim != 4)
			{ graphics.drawImage(host.eleclosed,host.squarex[56],host.squarey[56]-8,20); }
			if(host.eleanim == 4)
			{ graphics.drawImage(host.eleclosed,host.squarex[56],host.squarey[host.ublock]-8,20); }
			else if(host.celeanim == 4)
			{ graphics.drawImage(host.eleclosed,host.squarex[56],host.squarey[host.cblock]-8,20); }
			if(host.eleanim != 5 && host.celeanim != 5)
			{ graphics.drawImage(host.eleclosed,host.squarex[62],host.squarey[62]-8,20); }
			if(host.eleanim == 5)
			{ graphics.drawImage(host.eleclosed,host.squarex[62],host.squarey[host.ublock]-8,20); }
			else if(host.celeanim == 5)
			{ graphics.drawImage(host.eleclosed,host.squarex[62],host.squarey[host.cblock]-8,20); }
			if(host.eleanim != 6 && host.celeanim != 6)
			{ graphics.drawImage(host.eleclosed,host.squarex[85],host.squarey[85]-8,20); }
			if(host.eleanim == 6)
			{ graphics.drawImage(host.eleclosed,host.squarex[85],host.squarey[host.ublock]-8,20); }
			else if(host.celeanim == 6)
			{ graphics.drawImage(host.eleclosed,host.squarex[85],host.squarey[host.cblock]-8,20); }
			
			// Trapdoors work the same way: while a piece walks down from one, its image is drawn
			// on that piece's current square instead of on the trap.
			if(host.udown != 1 && host.cdown != 1)
			{ graphics.drawImage(host.trapclosed,host.squarex[12],host.squarey[12],20); }
			else if(host.udown == 1)
			{ graphics.drawImage(host.trapclosed,host.squarex[host.ublock],host.squarey[host.ublock],20); }
			else if(host.cdown == 1)
			{ graphics.drawImage(host.trapclosed,host.squarex[host.cblock],host.squarey[host.cblock],20); }
			
			if(host.udown != 2 && host.cdown != 2)
			{ graphics.drawImage(host.trapclosed,host.squarex[21],host.squarey[21],20); }
			else if(host.udown == 2)
			{ graphics.drawImage(host.trapclosed,host.squarex[host.ublock],host.squarey[host.ublock],20); }
			else if(host.cdown == 2)
			{ graphics.drawImage(host.trapclosed,host.squarex[host.cblock],host.squarey[host.cblock],20); }
			
			if(host.udown != 3 && host.cdown != 3)
			{ graphics.drawImage(host.trapclosed,host.squarex[36],host.squarey[36],20); }
			else if(host.udown == 3)
			{ graphics.drawImage(host.trapclosed,host.squarex[host.ublock],host.squarey[host.ublock],20); }
			else if(host.cdown == 3)
			{ graphics.drawImage(host.trapclosed,host.squarex[host.cblock],host.squarey[host.cblock],20); }
			
			if(host.udown != 4 && host.cdown != 4)
			{ graphics.drawImage(host.trapclosed,host.squarex[50],host.squarey[50],20); }
			else if(host.udown == 4)
			{ graphics.drawImage(host.trapclosed,host.squarex[host.ublock],host.squarey[host.ublock],20); }
			else if(host.cdown == 4)
			{ graphics.drawImage(host.trapclosed,host.squarex[host.cblock],host.squarey[host.cblock],20); }
			
			if(host.udown != 5 && host.cdown != 5)
			{ graphics.drawImage(host.trapclosed,host.squarex[64],host.squarey[64],20); }
			else if(host.udown == 5)
			{ graphics.drawImage(host.trapclosed,host.squarex[host.ublock],host.squarey[host.ublock],20); }
			else if(host.cdown == 5)
			{ graphics.drawImage(host.trapclosed,host.squarex[host.cblock],host.squarey[host.cblock],20); }
			
			if(host.udown != 6 && host.cdown != 6)
			{ graphics.drawImage(host.trapclosed,host.squarex[99],host.squarey[99],20); }
			else if(host.udown == 6)
			{ graphics.drawImage(host.trapclosed,host.squarex[host.ublock],host.squarey[host.ublock],20); }
			else if(host.cdown == 6)
			{ graphics.drawImage(host.trapclosed,host.squarex[host.cblock],host.squarey[host.cblock],20); }

			
			//**BG Animation***
			if(host.umove > 20 && host.umove<=40 && host.blocky < -352) { host.blocky+=5; host.anim = 1; }
			else if(host.umove > 1 && host.umove<=20 && host.blocky > -492) { host.blocky-=5; host.anim = 1; }
			else if(host.umove > 40 && host.umove<=60 && host.blocky < -212) { host.blocky+=5; host.anim = 1; }
			else if(host.umove > 20 && host.umove<=40 && host.blocky > -352) { host.blocky-=5; host.anim = 1; }
			else if(host.umove > 60 && host.umove<=80 && host.blocky < -72) { host.blocky+=5; host.anim = 1; }
			else if(host.umove > 40 && host.umove<=60 && host.blocky > -212) { host.blocky-=5; host.anim = 1; }
			else if(host.umove > 80 && host.umove<=100 && host.blocky < 68) { host.blocky+=5; host.anim = 1; }
			else if(host.umove > 60 && host.umove<=80 && host.blocky > -72) { host.blocky-=5; host.anim = 1; }
			else { host.anim = 0; }
			//**Elevator**
			if(host.ublock != 7 && host.ublock != 22 && host.ublock != 38 && host.ublock != 56 && host.ublock != 62 && host.ublock != 85) { host.qdone = 0; }
			// Outside an elevator ride, the drawn square catches up with the target one square per
			// frame. The branch below runs only once the piece rests on its target, the scroll has
			// stopped, it is the player's turn and the current roll has been added (hit 0). The
			// qdone reset just above re-arms the quiz whenever the piece is off an elevator base.
			if(host.ublock < host.umove && host.eleanim == 0)
			{ host.ublock++; }
			else if(host.ublock == host.umove && host.anim == 0 && host.ublock != 0 && host.uturn == 1 && host.hit == 0)
			{
				// Landing on an elevator base opens a quiz: in 3 shows it and doorcnt 0 restarts the
				// door count. While the quiz is open, ublock still equals umove, so this branch
				// fires again every frame until FIRE sets qdone to 1. After a wrong answer the
				// piece stays on the base with qdone 1, so the question is not asked again until
				// the piece moves off.
				if(host.ublock == 7 && host.qdone == 0)
				{ host.in = 3; host.eleanim = 1; host.doorcnt = 0; }
				else if(host.ublock == 22 && host.qdone == 0)
				{ host.in = 3; host.eleanim = 2; host.doorcnt = 0; }
				else if(host.ublock == 38 && host.qdone == 0)
				{ host.in = 3; host.eleanim = 3; host.doorcnt = 0; }
				else if(host.ublock == 56 && host.qdone == 0)
				{ host.in = 3; host.eleanim = 4; host.doorcnt = 0; }
				else if(host.ublock == 62 && host.qdone == 0)
				{ host.in = 3; host.eleanim = 5; host.doorcnt = 0; }
				else if(host.ublock == 85 && host.qdone == 0)
				{ host.in = 3; host.eleanim = 6; host.doorcnt = 0; }
				//********************Traps***************************
				else if(host.ublock == 12 && host.udown == 0)
				{ host.udown = 1; host.downcnt = 0; }
				else if(host.ublock == 21 && host.udown == 0)
				{ host.udown = 2; host.downcnt = 0; }
				else if(host.ublock == 36 && host.udown == 0)
				{ host.udown = 3; host.downcnt = 0; }
				else if(host.ublock == 50 && host.udown == 0)
				{ host.udown = 4; host.downcnt = 0; }
				else if(host.ublock == 64 && host.udown == 0)
				{ host.udown = 5; host.downcnt = 0; }
				else if(host.ublock == 99 && host.udown == 0)
				{ host.udown = 6; host.downcnt = 0; }
				
				//*********************************************
				else if(host.eleanim == 0 || (host.eleanim >= 1 && host.doorcnt == 10))
				{
					// Reached with no quiz, trapdoor or door pause pending. udown 0 keeps the turn
					// from passing in the middle of a trapdoor walk. On a square the computer does
					// not hold, the turn passes, or the race ends on 100; on a shared square a
					// noughts-and-crosses round starts instead.
					if(host.ublock != host.cblock && host.udown == 0)
					{ 
						// End switches screens from inside this paint; with state 20 the timer no
						// longer ticks this canvas.
						if(host.ublock == 100)
						{ host.win = 1; host.gameend = 1; host.End(); }
						else
						{
							// ccnt 1 starts the computer's wait before it rolls. chit 1 keeps the
							// computer's landing branch from firing on its old square before that
							// roll is added.
							host.uturn = 0; host.ccnt = 1;
							host.chit = 1; host.eleanim = 0;
							host.cdice = 0; host.udice = 0;
						}
					}
					else if(host.ublock == host.cblock && host.goin == 0 && host.udown == 0)
					{
						// Fresh round: the player marks first, the cursor starts in the middle
						// cell (4), and goin 1 stops a restart while the round lasts.
						host.turn2 = 1;
						host.send = 0;
						host.scnt = 0;
						host.goin = 1;
						host.box = 4; host.in = 4;
						for (int idx=0;idx<10;idx++)
						{ host.cells[idx] = 0; }
					}
				}
				else if(host.eleanim >= 1)
				{
					// After a ride the door stays open for ten frames (doorcnt 0 to 9) before the
					// branch above passes the turn and clears eleanim. While riding, the last
					// branch of this chain lifts ublock by 5 squares (one row) a frame. Every
					// elevator top is a multiple of 5 above its base (7→17, 22→42, 38→53, 56→66,
					// 62→72, 85→95), so the climb stops exactly on umove.
					graphics.drawImage(host.eleopen,host.squarex[host.ublock],host.squarey[host.ublock],20);
					host.doorcnt++;
				}
			}
			else if(host.ublock < host.umove && host.eleanim >= 1)
			{ host.ublock += 5; }
			// Facing follows the row direction. Squares ending in 1 to 5 lie on left-to-right
			// rows, so square 23 gets dir 1 and square 28 gets dir 2.
			if(host.ublock != 0)
			{
				if(host.ublock % 10 >= 1 && host.ublock % 10 <= 5)
				{ host.dir = 1; }
				else
				{ host.dir = 2; }
				// The position comes from the squarex/squarey values just filled in, so the piece
				// moves with the scrolling board.
				host.khanx = host.squarex[host.ublock];
				host.khany = host.squarey[host.ublock];
			}
			
			// The piece itself is hidden while it rides an elevator, while it walks a trapdoor and
			// while the grid covers the board; during a ride or walk, the elevator or trapdoor
			// image stands in for it.
			if(host.eleanim == 0 && host.in != 4 && host.udown == 0 && host.ublock != 0)
			{
				graphics.drawImage(host.khanb,host.khanx-1,host.khany,20);
				graphics.drawImage(host.bluesq,host.khanx+1,host.khany+1,20);
				if(host.dir == 1)
				{ graphics.drawImage(host.khan,host.khanx+8,host.khany,20); }
				else
				{ g.drawImage(host.khan,host.khanx+8,host.khany,20, DirectGraphics.FLIP_HORIZONTAL); }
			}
			else if(host.eleanim == 0 && host.in != 4 && host.udown > 0)
			{
				// The bite sound is started when downcnt is 1.
				if(host.downcnt == 1 && host.sound == 0)
				{
					try { host.sound4.play(1); }
					catch(Exception e) { }
				}
				// The open trapdoor shows only while downcnt is below 2, before the walk starts
				// moving the piece.
				if(host.downcnt < 2)
				{ graphics.drawImage(host.trapopen,host.squarex[host.ublock],host.squarey[host.ublock],20); }
				// Each walk step waits for anim 0, because setting umove to a square in another
				// band makes the board scroll first. From downcnt 2 the piece jumps to
				// door1[downcnt-2]. At downcnt = length + 1 (7 for door1) the last entry has been
				// taken, and udown 0 lets the landing branch pass the turn.
				if(host.udown == 1 && host.anim == 0)
				{
					host.downcnt++;
					if(host.downcnt >= 2)
					{
						host.umove = host.door1[host.downcnt-2];
						host.ublock = host.umove;
						if(host.downcnt == host.door1.length + 1)
						{ host.udown = 0; }
					}
				}
				else if(host.udown == 2 && host.anim == 0)
				{
					host.downcnt++;
					if(host.downcnt >= 2)
					{
						host.umove = host.door2[host.downcnt-2];
						host.ublock = host.umove;
						if(host.downcnt == host.door2.length + 1)
						{ host.udown = 0; }
					}
				}
				else if(host.udown == 3 && host.anim == 0)
				{
					host.downcnt++;
					if(host.downcnt >= 2)
					{
						host.umove = host.door3[host.downcnt-2];
						host.ublock = host.umove;
						if(host.downcnt == host.door3.length + 1)
						{ host.udown = 0; }
					}
				}
				else if(host.udown == 4 && host.anim == 0)
				{
					host.downcnt++;
					if(host.downcnt >= 2)
					{
						host.umove = host.door4[host.downcnt-2];
						host.ublock = host.umove;
						if(host.downcnt == host.door4.length + 1)
						{ host.udown = 0; }
					}
				}
				else if(host.udown == 5 && host.anim == 0)
				{
					host.downcnt++;
					if(host.downcnt >= 2)
					{
						host.umove = host.door5[host.downcnt-2];
						host.ublock = host.umove;
						if(host.downcnt == host.door5.length + 1)
						{ host.udown = 0; }
					}
				}
				else if(host.udown == 6 && host.anim == 0)
				{
					host.downcnt++;
					if(host.downcnt >= 2)
					{
						host.umove = host.door6[host.downcnt-2];
						host.ublock = host.umove;
						if(host.downcnt == host.door6.length + 1)
						{ host.udown = 0; }
					}
				}
			}
			
			// The computer piece steps the same way but answers no quiz: landing on a base sets
			// cmove to that elevator's top at once, so every base it lands on lifts it. Its
			// trapdoor walk below does not wait for the scroll, which follows umove alone.
			if(host.cblock < host.cmove && host.celeanim == 0)
			{ host.cblock++; }
			else if(host.cblock == host.cmove && host.cblock != 0 && host.uturn == 0 && host.chit == 0 && host.cdown == 0)
			{
				// doorcnt restarts here for the 10-frame open-door pause at the top; the climb is
				// 5 squares a frame, as it is for the player.
				if(host.cblock == 7)
				{ host.cmove = 17; host.celeanim = 1; host.doorcnt = 0; }
				else if(host.cblock == 22)
				{ host.cmove = 42; host.celeanim = 2; host.doorcnt = 0; }
				else if(host.cblock == 38)
				{ host.cmove = 53; host.celeanim = 3; host.doorcnt = 0; }
				else if(host.cblock == 56)
				{ host.cmove = 66; host.celeanim = 4; host.doorcnt = 0; }
				else if(host.cblock == 62)
				{ host.cmove = 72; host.celeanim = 5; host.doorcnt = 0; }
				else if(host.cblock == 85)
				{ host.cmove = 95; host.celeanim = 6; host.doorcnt = 0; }
				//********************Traps*********************
				else if(host.cblock == 12 && host.cdown == 0)
				{ host.cdown = 1; host.downcnt = 0; }
				else if(host.cblock == 21 && host.cdown == 0)
				{ host.cdown = 2; host.downcnt = 0; }
				else if(host.cblock == 36 && host.cdown == 0)
				{ host.cdown = 3; host.downcnt = 0; }
				else if(host.cblock == 50 && host.cdown == 0)
				{ host.cdown = 4; host.downcnt = 0; }
				else if(host.cblock == 64 && host.cdown == 0)
				{ host.cdown = 5; host.downcnt = 0; }
				else if(host.cblock == 99 && host.cdown == 0)
				{ host.cdown = 6; host.downcnt = 0; }
				//***********************************************
				else if(host.celeanim == 0 || (host.celeanim >= 1 && host.doorcnt == 10))
				{
					// The same hand-off as the player's: the turn returns to the player with hit
					// 1, or the race ends when the computer rests on 100 (win 0).
					if(host.ublock != host.cblock && host.cdown == 0)
					{
						if(host.cblock == 100)
						{ host.win = 0; host.gameend = 1; host.End(); }
						else
						{
							host.uturn = 1; host.hit = 1;
							host.celeanim = 0; host.udice = 0;
							host.cdice = 0;
						}
					}
					else if(host.ublock == host.cblock && host.goin == 0 && host.cdown == 0)
					{
						// The same round set-up as when the player lands on the computer.
						host.turn2 = 1;
						host.send = 0;
						host.scnt = 0;
						host.goin = 1;
						host.box = 4; host.in = 4;						
						for (int idx=0;idx<10;idx++)
						{
							host.cells[idx] = 0;					
						}
					}
				}
				else if(host.celeanim >= 1)
				{
					graphics.drawImage(host.eleopen,host.squarex[host.cblock],host.squarey[host.cblock],20);
					host.doorcnt++;
				}
			}
			else if(host.cblock < host.cmove && host.celeanim >= 1)
			{ host.cblock += 5; }
			if(host.cblock != 0)
			{
				if(host.cblock % 10 >= 1 && host.cblock % 10 <= 5)
				{ host.cdir = 1; }
				else
				{ host.cdir = 2; }
				host.sunilx = host.squarex[host.cblock];
				host.sunily = host.squarey[host.cblock];
			}
			
			// Drawn only while the piece is not riding, not walking a trapdoor and no grid covers
			// the board.
			if(host.celeanim == 0 && host.in != 4 && host.cblock != 0 && host.cdown == 0)
			{
				graphics.drawImage(host.sunilb,host.sunilx+1,host.sunily,20);
				graphics.drawImage(host.redsq,host.sunilx+2,host.sunily+1,20);
				if(host.cdir == 1)
				{ graphics.drawImage(host.sunil,host.sunilx+8,host.sunily+1,20); }
				else
				{ g.drawImage(host.sunil,host.sunilx+8,host.sunily+1,20, DirectGraphics.FLIP_HORIZONTAL); }
			}
			else if(host.in != 4 && host.cdown > 0)
			{
				if(host.downcnt < 2)
				{ graphics.drawImage(host.trapopen,host.squarex[host.cblock],host.squarey[host.cblock],20); }
				if(host.cdown == 1)
				{
					host.downcnt++;
					if(host.downcnt >= 2)
					{
						host.cmove = host.door1[host.downcnt-2];
						host.cblock = host.cmove;
						if(host.downcnt == host.door1.length + 1)
						{ host.cdown = 0; }
					}
				}
				else if(host.cdown == 2)
				{
					host.downcnt++;
					if(host.downcnt >= 2)
					{
						host.cmove = host.door2[host.downcnt-2];
						host.cblock = host.cmove;
						if(host.downcnt == host.door2.length + 1)
						{ host.cdown = 0; }
					}
				}
				else if(host.cdown == 3)
				{
					host.downcnt++;
					if(host.downcnt >= 2)
					{
						host.cmove = host.door3[host.downcnt-2];
						host.cblock = host.cmove;
						if(host.downcnt == host.door3.length + 1)
						{ host.cdown = 0; }
					}
				}
				else if(host.cdown == 4)
				{
					host.downcnt++;
					if(host.downcnt >= 2)
					{
						host.cmove = host.door4[host.downcnt-2];
						host.cblock = host.cmove;
						if(host.downcnt == host.door4.length + 1)
						{ host.cdown = 0; }
					}
				}
				else if(host.cdown == 5)
				{
					host.downcnt++;
					if(host.downcnt >= 2)
					{
						host.cmove = host.door5[host.downcnt-2];
						host.cblock = host.cmove;
						if(host.downcnt == host.door5.length + 1)
						{ host.cdown = 0; }
					}
				}
				else if(host.cdown == 6)
				{
					host.downcnt++;
					if(host.downcnt >= 2)
					{
						host.cmove = host.door6[host.downcnt-2];
						host.cblock = host.cmove;
						if(host.downcnt == host.door6.length + 1)
						{ host.cdown = 0; }
					}
				}
			}
			
			// Quiz overlay: a black box, the highlight bar at upy behind the chosen option (A at y
			// 120, B at y 140), the character portrait at the top left, then one of that
			// character's questions.
			if(host.in == 3)
			{
				graphics.setColor(0x000000);
				graphics.fillRect(27,41,127,126);
				graphics.setColor(0xf345fe);
				graphics.fillRect(27,host.upy,125,16);
				graphics.setColor(0x3399ff);
				graphics.drawRect(27,41,127,126);
				graphics.drawImage(host.circle,0,0,20);
				graphics.setColor(0xffffff);
				graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				// eleanim picks the character. The question is chosen on the first frame the
				// overlay shows, and its text is drawn from the next frame on.
				if(host.eleanim == 1)
				{
					graphics.drawImage(host.sush,10,2,20);
					if(host.question == 0)
					{
						// question 0 means none is picked yet. nextInt() % 4 lies in -3..3, so abs
						// plus 1 gives 1..4. The range must match the number of questions each
						// character has: 4 here, 2 for eleanim 5 and 3 for eleanim 6. random is
						// first set when a dice roll finishes, and a piece always needs a roll to
						// reach an elevator.
						host.question = Math.abs(host.random.nextInt()%4);
						host.question++;
						host.answer = 1;
					}
					else if(host.question == 1)
					{
						graphics.drawString("I'm Chandni. What",30,75,20);
						graphics.drawString("subject do I teach?",30,90,20);
						graphics.drawString("A)Chemistry",30,120,20);
						graphics.drawString("B)Physics",30,140,20);
					}
					else if(host.question == 2)
					{
						graphics.drawString("I'm Chandni. C02 is",30,75,20);
						graphics.drawString("the formula of-",30,90,20);
						graphics.drawString("A)Carbon Monoxide",30,120,20);
						graphics.drawString("B)Carbon Dioxide",30,140,20);
					}
					else if(host.question == 3)
					{
						graphics.drawString("I'm Chandni. What",30,75,20);
						graphics.drawString("am I waiting for?",30,90,20);
						graphics.drawString("A)Formula of water",30,120,20);
						graphics.drawString("B)Formula of love",30,140,20);
					}
					else if(host.question == 4)
					{
						graphics.drawString("Whom does Ram see",30,75,20);
						graphics.drawString("everytime he sees",30,90,20);
						graphics.drawString("me?",30,105,20);
						graphics.drawString("A)Rock Band",30,120,20);
						graphics.drawString("B)Violinists",30,140,20);
					}
				}
				else if(host.eleanim == 2)
				{
					graphics.drawImage(host.zayed,10,2,20);
					if(host.question == 0)
					{
						host.question = Math.abs(host.random.nextInt()%4);
						host.question++;
						host.answer = 1;
					}
					else if(host.question == 1)
					{
						graphics.drawString("Main hoon Lucky.",30,75,20);
						graphics.drawString("Who will I be lucky",30,90,20);
						graphics.drawString("in love with?",30,105,20);
						graphics.drawString("A)Chandni",30,120,20);
						graphics.drawString("B)Sanjana",30,140,20);
					}
					else if(host.question == 2)
					{
						graphics.drawString("I'm Lucky. What's",30,75,20);
						graphics.drawString("my mother's name?",30,90,20);
						graphics.drawString("A)Madhu",30,120,20);
						graphics.drawString("B)Mrs. Kakkad",30,140,20);
					}
					else if(host.question == 3)
					{
						graphics.drawString("Lucky is my pet",30,75,20);
						graphics.drawString("name What's my",30,90,20);
						graphics.drawString("real name?",30,105,20);
						graphics.drawString("A)Lakhan",30,120,20);
						graphics.drawString("B)Laxman",30,140,20);
					}
					else if(host.question == 4)
					{
						graphics.drawString("What's the name of",30,75,20);
						graphics.drawString("the cycle that Ram",30,90,20);
						graphics.drawString("rode?",30,105,20);
						graphics.drawString("A)Dhanno",30,120,20);
						graphics.drawString("B)Basanti",30,140,20);
					}
				}
				else if(host.eleanim == 3)
				{
					graphics.drawImage(host.boman,10,2,20);
					if(host.question == 0)
					{
						host.question = Math.abs(host.random.nextInt()%4);
						host.question++;
						host.answer = 1;
					}
					else if(host.question == 1)
					{
						graphics.drawString("What's my role in",30,75,20);
						graphics.drawString("the school?",30,90,20);
						graphics.drawString("A)Math Teacher",30,120,20);
						graphics.drawString("B)The Principal",30,140,20);
					}
					else if(host.question == 2)
					{
						graphics.drawString("What secret do I",30,75,20);
						graphics.drawString("know?",30,90,20);
						graphics.drawString("A)Ram's agenda",30,120,20);
						graphics.drawString("B)Raghavan's agenda",30,140,20);
					}
					else if(host.question == 3)
					{
						graphics.drawString("What is the name",30,75,20);
						graphics.drawString("of my school?",30,90,20);
						graphics.drawString("A)St. Mary's",30,120,20);
						graphics.drawString("B)St. Paul's",30,140,20);
					}
					else if(host.question == 4)
					{
						graphics.drawString("What was Raghavan's",30,75,20);
						graphics.drawString("job before he",30,90,20);
						graphics.drawString("became a terrorist?",30,105,20);
						graphics.drawString("A)Police Officer",30,120,20);
						graphics.drawString("B)Army Officer",30,140,20);
					}
				}
				else if(host.eleanim == 4)
				{
					graphics.drawImage(host.kirron,10,2,20);
					if(host.question == 0)
					{
						host.question = Math.abs(host.random.nextInt()%4);
						host.question++;
						host.answer = 1;
					}
					else if(host.question == 1)
					{
						graphics.drawString("How many sons do",30,75,20);
						graphics.drawString("I have?",30,90,20);
						graphics.drawString("A)One",30,120,20);
						graphics.drawString("B)Two",30,140,20);
					}
					else if(host.question == 2)
					{
						graphics.drawString("My husband was in",30,75,20);
						graphics.drawString("the airforce-",30,90,20);
						graphics.drawString("A)True",30,120,20);
						graphics.drawString("B)False",30,140,20);
					}
					else if(host.question == 3)
					{
						graphics.drawString("Ram stays in my",30,75,20);
						graphics.drawString("house as a-",30,90,20);
						graphics.drawString("A)Paying guest",30,120,20);
						graphics.drawString("B)Landlord",30,140,20);
					}
					else if(host.question == 4)
					{
						graphics.drawString("What does Lucky",30,75,20);
						graphics.drawString("give me for my",30,90,20);
						graphics.drawString("birthday?",30,105,20);
						graphics.drawString("A)His Pony Tail",30,120,20);
						graphics.drawString("B)Snap of him & me",30,140,20);
					}
				}
				else if(host.eleanim == 5)
				{
					graphics.drawImage(host.satish,10,2,20);
					if(host.question == 0)
					{
						host.question = Math.abs(host.random.nextInt()%2);
						host.question++;
						host.answer = 1;
					}
					else if(host.question == 1)
					{
						graphics.drawString("I'm Rasai. What's",30,75,20);
						graphics.drawString("my subject?",30,90,20);
						graphics.drawString("A)Physics",30,120,20);
						graphics.drawString("B)History",30,140,20);
					}
					else if(host.question == 2)
					{
						graphics.drawString("What happens when",30,75,20);
						graphics.drawString("I speak-",30,90,20);
						graphics.drawString("A)Starts raining",30,120,20);
						graphics.drawString("B)Students fall",30,140,20);
						graphics.drawString("   asleep",30,152,20);
					}
				}
				else if(host.eleanim == 6)
				{
					graphics.drawImage(host.bindu,10,2,20);
					if(host.question == 0)
					{
						host.question = Math.abs(host.random.nextInt()%3);
						host.question++;
						host.answer = 1;
					}
					else if(host.question == 1)
					{
						graphics.drawString("I'm the Hindi Teacher.",30,75,20);
						graphics.drawString("Who do I love?",30,90,20);
						graphics.drawString("A)Rasai",30,120,20);
						graphics.drawString("B)Ram",30,140,20);
					}
					else if(host.question == 2)
					{
						graphics.drawString("What do I mean",30,75,20);
						graphics.drawString("when I say 'Makko'?",30,90,20);
						graphics.drawString("A)Makai/Corn",30,120,20);
						graphics.drawString("B)Macho",30,140,20);
					}
					else  if(host.question == 3)
					{
						graphics.drawString("Who do I stitch",30,75,20);
						graphics.drawString("a sweater for?",30,90,20);
						graphics.drawString("A)Lucky",30,120,20);
						graphics.drawString("B)Ram",30,140,20);
					}
				}
				graphics.drawImage(host.pin,10,2,20);
			}
			
			// Normal banner: a black strip showing whose turn it is.
			if(host.in == 1)
			{
				graphics.setColor(0x000000);
				graphics.fillRect(0,18,host.width,20);
				graphics.setColor(0x3399ff);
				graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				if(host.uturn == 1)
				{ graphics.drawString("Ram",host.width/2+23,22,Graphics.HCENTER | Graphics.TOP); }
				else if(host.uturn == 0)
				{ graphics.drawString("Raghavan",host.width/2+23,22,Graphics.HCENTER | Graphics.TOP); }
				graphics.drawImage(host.circle,0,0,20);
			}
			
			// Shows the die face while no roll is animating. Pips come from whichever of udice or
			// cdice matches, and 'Play' shows when both are 0.
			if(host.rcount == 0 && host.in == 1)
			{
				graphics.drawImage(host.dice1,7,7,20);
				graphics.setColor(0x000000);
				if(host.udice == 0 && host.cdice == 0)
				{
					graphics.setColor(0x744801);
					graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
					graphics.drawString("Play",18,22,20);
				}
				if(host.udice == 1 || host.cdice == 1)
				{ graphics.fillArc(27,23,8,8,0,360); }
				else if(host.udice == 2 || host.cdice == 2)
				{ graphics.fillArc(35,13,8,8,0,360); graphics.fillArc(18,33,8,8,0,360); }
				else if(host.udice == 3 || host.cdice == 3)
				{
					graphics.fillArc(35,13,8,8,0,360);
					graphics.fillArc(27,23,8,8,0,360);
					graphics.fillArc(18,33,8,8,0,360);
				}
				else if(host.udice == 4 || host.cdice == 4)
				{
					graphics.fillArc(35,13,8,8,0,360);
					graphics.fillArc(35,33,8,8,0,360);
					graphics.fillArc(18,13,8,8,0,360);
					graphics.fillArc(18,33,8,8,0,360);
				}
				else if(host.udice == 5 || host.cdice == 5)
				{
					graphics.fillArc(35,13,8,8,0,360);
					graphics.fillArc(35,33,8,8,0,360);
					graphics.fillArc(27,23,8,8,0,360);
					graphics.fillArc(18,13,8,8,0,360);
					graphics.fillArc(18,33,8,8,0,360);
				}
				else if(host.udice == 6 || host.cdice == 6)
				{
					graphics.fillArc(35,13,8,8,0,360);
					graphics.fillArc(35,23,8,8,0,360);
					graphics.fillArc(35,33,8,8,0,360);
					graphics.fillArc(18,13,8,8,0,360);
					graphics.fillArc(18,23,8,8,0,360);
					graphics.fillArc(18,33,8,8,0,360);
				}
			}
			else if(host.rcount >= 1)
			{
				// Roll animation: rcount counts frames from 1, and the die image alternates
				// between upright and rotated by 90 degrees. rcount 2 zeroes wait, so the delay
				// below starts over for this roll. Past 10 the face is picked for the side whose
				// turn it is: abs of nextInt() % 6 lies in 0..5, plus 1 gives 1 to 6.
				host.rcount++;
				if(host.rcount == 2)
				{ host.wait = 0; }
				if(host.rcount % 2 != 0)
				{ graphics.drawImage(host.dice2,7,7,20); }
				else if(host.rcount % 2 == 0)
				{ g.drawImage(host.dice2,7,7,20, DirectGraphics.ROTATE_90); }
				if(host.rcount > 10)
				{
					host.random = new Random();
					if(host.uturn == 1)
					{
						host.udice = Math.abs(host.random.nextInt()%6);
						host.udice++;
					}
					else if(host.uturn == 0)
					{
						host.cdice = Math.abs(host.random.nextInt()%6);
						host.cdice++;
					}
					host.rcount = 0;
				}
			}
			
			// On the seventh frame after the face is picked, the die is added to the target, and
			// wait 10 stops it being added twice. A total past 100 is undone, so square 100 needs
			// an exact roll: from 97 a 5 would give 102, the piece stays on 97, and the landing
			// branch then passes the turn. hit 0 re-enables that branch.
			if(host.udice != 0 && host.wait < 8)
			{
				host.wait++;
				if(host.wait == 7)
				{
					host.umove = host.umove + host.udice;
					host.ulast = host.udice;
					host.hit = 0;
					host.wait = 10;
					if(host.umove > 100)
					{ host.umove = host.umove - host.udice; }
					if(host.sound == 0)
					{ try{ host.sound2.play(1); }catch(Exception e) { } }
				}					
			}
			else if(host.cdice != 0 && host.wait < 8)
			{
				// The same delay for the computer, with no sound.
				host.wait++;	
				if(host.wait == 7)
				{
					host.cmove = host.cmove + host.cdice;
					host.clast = host.cdice;
					host.chit = 0;
					host.wait = 10;
					if(host.cmove > 100)
					{ host.cmove = host.cmove - host.cdice; }
				}
			}
			
			// The computer rolls by itself. ccnt, set to 1 when the turn passed, counts up while
			// no roll runs, and at 10 it starts the roll animation.
			if(host.uturn == 0 && host.ccnt > 0 && host.rcount == 0)
			{
				host.ccnt++;
				if(host.ccnt == 10)
				{ host.rcount = 1; host.ccnt = 0; }
			}
			
			// During a ride or trapdoor walk, the banner names that event instead of whose turn it
			// is, drawn over the turn banner above.
			if(host.eleanim != 0 && host.ublock < host.umove)
			{
				graphics.setColor(0x000000);
				graphics.fillRect(0,18,host.width,20);
				graphics.drawImage(host.circle,0,0,20);
				graphics.setColor(0x3399ff);
				graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                graphics.drawImage(host.khanin,10,2,20);
				graphics.drawString("Elevator",host.width/2+23,22,Graphics.HCENTER | Graphics.TOP);
			}
			else if(host.celeanim != 0 && host.cblock < host.cmove)
			{
				graphics.setColor(0x000000);
				graphics.fillRect(0,18,host.width,20);
				graphics.drawImage(host.circle,0,0,20);
				graphics.setColor(0x3399ff);
				graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				graphics.drawString("Elevator",host.width/2+23,22,Graphics.HCENTER | Graphics.TOP);
			}
			else if(host.udown != 0)
			{
				graphics.setColor(0x000000);
				graphics.fillRect(0,18,host.width,20);
				graphics.drawImage(host.circle,0,0,20);
				graphics.setColor(0x3399ff);
				graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                graphics.drawImage(host.khanin,10,2,20);
				graphics.drawString("Trapdoor",host.width/2+23,22,Graphics.HCENTER | Graphics.TOP);
			}
			else if(host.cdown != 0)
			{
				graphics.setColor(0x000000);
				graphics.fillRect(0,18,host.width,20);
				graphics.drawImage(host.circle,0,0,20);
				graphics.setColor(0x3399ff);
				graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                graphics.drawImage(host.sunilin,10,2,20);
				graphics.drawString("Trapdoor",host.width/2+23,22,Graphics.HCENTER | Graphics.TOP);
			}
			
			// Opponent position dialog, opened and closed by the 0 key, showing cblock.
			if(host.in == 2)
			{
				graphics.setColor(0xf345fe);
				graphics.fillRect(host.width/2-70,host.height/2-35,140,80);
				graphics.setColor(0x3399ff);
				graphics.drawRect(host.width/2-70,host.height/2-35,140,80);
                graphics.drawImage(host.sunilin,host.width/2-42,host.height/2 - 30,Graphics.HCENTER | Graphics.TOP);
				graphics.setColor(0x000000);
				graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				graphics.drawString("Raghavan Is",host.width/2-15,host.height/2-28,20);
				graphics.drawString("On Block "+host.cblock,host.width/2-15,host.height/2-13,20);
				graphics.drawString("Press '0' To Continue",host.width/2,host.height/2+30,Graphics.HCENTER | Graphics.TOP);
			}
			else if(host.in == 4)
			{
				// Grid overlay: the split image marks the shared square, then a 3 by 3 grid is
				// drawn over the board.
				graphics.drawImage(host.split,host.squarex[host.ublock],host.squarey[host.ublock],20);
				graphics.setColor(0x000000);
				graphics.fillRect(15,15,146,176);
				graphics.setColor(0xffffff);
				graphics.drawRect(15,15,146,176);
				graphics.setColor(0xffffff);
				graphics.drawLine(61,50,61,169);
				graphics.drawLine(109,50,109,169);
				graphics.drawLine(25,85,150,85);
				graphics.drawLine(25,130,150,130);
				// While no result is set, all eight lines are checked, the computer's noughts
				// first and then the player's crosses. A full line sets send and jumps scnt to 10
				// to start the banner.
				if(host.send == 0)
				{
					if((host.cells[0] == 2 && host.cells[1] == 2 && host.cells[2] == 2) ||
					(host.cells[3] == 2 && host.cells[4] == 2 && host.cells[5] == 2) ||
					(host.cells[6] == 2 && host.cells[7] == 2 && host.cells[8] == 2))
					{
						host.send = 1;
						host.scnt = 10;
					}
					else if((host.cells[0] == 2 && host.cells[3] == 2 && host.cells[6] == 2) ||
					(host.cells[1] == 2 && host.cells[4] == 2 && host.cells[7] == 2) ||
					(host.cells[2] == 2 && host.cells[5] == 2 && host.cells[8] == 2))
					{
						host.send = 1;
						host.scnt = 10;
					}
					else if((host.cells[0] == 2 && host.cells[4] == 2 && host.cells[8] == 2) ||
					(host.cells[2] == 2 && host.cells[4] == 2 && host.cells[6] == 2))
					{
						host.send = 1;
						host.scnt = 10;
					}
					if((host.cells[0] == 1 && host.cells[1] == 1 && host.cells[2] == 1) ||
					(host.cells[3] == 1 && host.cells[4] == 1 && host.cells[5] == 1) ||
					(host.cells[6] == 1 && host.cells[7] == 1 && host.cells[8] == 1))
					{
						host.send = 2;
						host.scnt = 10;
					}
					else if((host.cells[0] == 1 && host.cells[3] == 1 && host.cells[6] == 1) ||
					(host.cells[1] == 1 && host.cells[4] == 1 && host.cells[7] == 1) ||
					(host.cells[2] == 1 && host.cells[5] == 1 && host.cells[8] == 1))
					{
						host.send = 2;
						host.scnt = 10;
					}
					else if((host.cells[0] == 1 && host.cells[4] == 1 && host.cells[8] == 1) ||
					(host.cells[2] == 1 && host.cells[4] == 1 && host.cells[6] == 1))
					{
						host.send = 2;
						host.scnt = 10;
					}
				}
				
				// On the player's turn only the cursor is drawn, and FIRE in keyPressed places the
				// cross. On the computer's turn it places one nought per frame by priority: first
				// an empty cell that completes two of its noughts in a line, then an empty cell
				// that blocks two crosses, checking cells in order 0 to 8. For example, noughts in
				// 1 and 2 with 0 empty fill cell 0. Otherwise a random cell is tried.
				if(host.turn2 == 1 && host.scnt < 9 && host.send == 0)
				{
					graphics.drawImage(host.mark,host.boxx[host.box],host.boxy[host.box],20);
				}
				else if(host.turn2 == 0 && host.scnt < 9 && host.send == 0)
				{
					//******************Complete own line************************
					if(((host.cells[1] == 2 && host.cells[2] == 2) || (host.cells[3] == 2 && host.cells[6] == 2) || (host.cells[4] == 2 && host.cells[8] == 2)) && host.cells[0]==0)
					{ host.cells[0] = 2; host.turn2 = 1; host.scnt++; }
					else if(((host.cells[0] == 2 && host.cells[2] == 2) || (host.cells[4] == 2 && host.cells[7] == 2)) && host.cells[1]==0)
					{ host.cells[1] = 2; host.turn2 = 1; host.scnt++; }
					else if(((host.cells[0] == 2 && host.cells[1] == 2) || (host.cells[4] == 2 && host.cells[6] == 2) || (host.cells[5] == 2 && host.cells[8] == 2)) && host.cells[2]==0)
					{ host.cells[2] = 2; host.turn2 = 1; host.scnt++; }
					else if(((host.cells[0] == 2 && host.cells[6] == 2) || (host.cells[4] == 2 && host.cells[5] == 2)) && host.cells[3]==0)
					{ host.cells[3] = 2; host.turn2 = 1; host.scnt++; }
					else if(((host.cells[0] == 2 && host.cells[8] == 2) || (host.cells[1] == 2 && host.cells[7] == 2) || (host.cells[2] == 2 && host.cells[6] == 2) || (host.cells[3] == 2 && host.cells[5] == 2)) && host.cells[4]==0)
					{ host.cells[4] = 2; host.turn2 = 1; host.scnt++; }
					else if(((host.cells[2] == 2 && host.cells[8] == 2) || (host.cells[3] == 2 && host.cells[4] == 2)) && host.cells[5]==0)
					{ host.cells[5] = 2; host.turn2 = 1; host.scnt++; }
					else if(((host.cells[0] == 2 && host.cells[3] == 2) || (host.cells[2] == 2 && host.cells[4] == 2) || (host.cells[7] == 2 && host.cells[8] == 2)) && host.cells[6]==0)
					{ host.cells[6] = 2; host.turn2 = 1; host.scnt++; }
					else if(((host.cells[1] == 2 && host.cells[4] == 2) || (host.cells[6] == 2 && host.cells[8] == 2)) && host.cells[7]==0)
					{ host.cells[7] = 2; host.turn2 = 1; host.scnt++; }
					else if(((host.cells[0] == 2 && host.cells[4] == 2) || (host.cells[2] == 2 && host.cells[5] == 2) || (host.cells[6] == 2 && host.cells[7] == 2)) && host.cells[8]==0)
					{ host.cells[8] = 2; host.turn2 = 1; host.scnt++; }
					//******************Block player's line************************
					else if(((host.cells[1] == 1 && host.cells[2] == 1) || (host.cells[3] == 1 && host.cells[6] == 1) || (host.cells[4] == 1 && host.cells[8] == 1)) && host.cells[0]==0)
					{ host.cells[0] = 2; host.turn2 = 1; host.scnt++; }
					else if(((host.cells[0] == 1 && host.cells[2] == 1) || (host.cells[4] == 1 && host.cells[7] == 1)) && host.cells[1]==0)
					{ host.cells[1] = 2; host.turn2 = 1; host.scnt++; }
					else if(((host.cells[0] == 1 && host.cells[1] == 1) || (host.cells[4] == 1 && host.cells[6] == 1) || (host.cells[5] == 1 && host.cells[8] == 1)) && host.cells[2]==0)
					{ host.cells[2] = 2; host.turn2 = 1; host.scnt++; }
					else if(((host.cells[0] == 1 && host.cells[6] == 1) || (host.cells[4] == 1 && host.cells[5] == 1)) && host.cells[3]==0)
					{ host.cells[3] = 2; host.turn2 = 1; host.scnt++; }
					else if(((host.cells[0] == 1 && host.cells[8] == 1) || (host.cells[1] == 1 && host.cells[7] == 1) || (host.cells[2] == 1 && host.cells[6] == 1) || (host.cells[3] == 1 && host.cells[5] == 1)) && host.cells[4]==0)
					{ host.cells[4] = 2; host.turn2 = 1; host.scnt++; }
					else if(((host.cells[2] == 1 && host.cells[8] == 1) || (host.cells[3] == 1 && host.cells[4] == 1)) && host.cells[5]==0)
					{ host.cells[5] = 2; host.turn2 = 1; host.scnt++; }
					else if(((host.cells[0] == 1 && host.cells[3] == 1) || (host.cells[2] == 1 && host.cells[4] == 1) || (host.cells[7] == 1 && host.cells[8] == 1)) && host.cells[6]==0)
					{ host.cells[6] = 2; host.turn2 = 1; host.scnt++; }
					else if(((host.cells[1] == 1 && host.cells[4] == 1) || (host.cells[6] == 1 && host.cells[8] == 1)) && host.cells[7]==0)
					{ host.cells[7] = 2; host.turn2 = 1; host.scnt++; }
					else if(((host.cells[0] == 1 && host.cells[4] == 1) || (host.cells[2] == 1 && host.cells[5] == 1) || (host.cells[6] == 1 && host.cells[7] == 1)) && host.cells[8]==0)
					{ host.cells[8] = 2; host.turn2 = 1; host.scnt++; }
					else
					{
						// newran lies in 0..7. If that cell is taken, nothing is placed, turn2
						// stays 0 and the next frame draws again.
						host.newran = Math.abs(host.random.nextInt()%8);
						if(host.cells[host.newran] == 0)
						{ host.cells[host.newran] = 2; host.turn2 = 1; host.scnt++; }
					}
				}
				
				// Draws each mark at its cell corner plus 2 px.
				for (int idx=0;idx<10;idx++)
				{
					if(host.cells[idx] == 1)
					{ graphics.drawImage(host.cross,host.boxx[idx]+2,host.boxy[idx]+2,20); }
					else if(host.cells[idx] == 2)
					{ graphics.drawImage(host.zero,host.boxx[idx]+2,host.boxy[idx]+2,20); }
				}
				// Result banner: scnt keeps counting from 10, and the result is applied when it
				// reaches 25, 15 frames later.
				if(host.scnt >= 10)
				{
					host.scnt++;
					graphics.setColor(0xf345fe);
					graphics.fillRect(0,host.height/2-10,host.width,20);
					graphics.setColor(0x000000);
					graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
					if(host.send == 1)
					{ graphics.drawString("YOU LOSE",host.width/2,host.height/2-5,Graphics.HCENTER | Graphics.TOP); }
					else if(host.send == 2)
					{ graphics.drawString("YOU WIN",host.width/2,host.height/2-5,Graphics.HCENTER | Graphics.TOP); }
					else if(host.send == 3)
					{ graphics.drawString("TIE",host.width/2,host.height/2-3,Graphics.HCENTER | Graphics.TOP); }
					if(host.scnt % 25 == 0)
					{
						// The computer won, so the player moves back by its last die. If both
						// pieces sit on an elevator top, the player goes back from that elevator's
						// base instead: at 18 a roll of 4 reaches 22, the ride ends on 42, and
						// losing there sends the player to 22 - 4 = 18. Otherwise the target drops
						// by the last die, for example from 30 after a 5 to 25. The turn then
						// passes to the computer with the usual hand-off flags.
						if(host.send == 1)
						{
							//**********************Elevators**********************************
							if(host.ublock == 17 && host.cblock == 17)
							{ host.umove = 7-host.ulast; }
							else if(host.ublock == 42 && host.cblock == 42)
							{ host.umove = 22-host.ulast; }
							else if(host.ublock == 53 && host.cblock == 53)
							{ host.umove = 38-host.ulast; }
							else if(host.ublock == 66 && host.cblock == 66)
							{ host.umove = 56-host.ulast; }
							else if(host.ublock == 72 && host.cblock == 72)
							{ host.umove = 62-host.ulast; }
							else if(host.ublock == 95 && host.cblock == 95)
							{ host.umove = 85-host.ulast; }
							//**********************************************************
							else { host.umove = host.umove - host.ulast; }
							// The drawn square is set straight to the target, because the
							// per-frame stepping only moves forward.
							host.ublock = host.umove;
							host.goin = 0;
							host.in = 1;
							host.send = 0;
							host.uturn = 0;
							host.ccnt = 1;
							host.chit = 1; host.eleanim = 0;
							host.cdice = 0; host.udice = 0;
						}
						else if(host.send == 2)
						{
							// The player won: the computer moves back by the same rule, and the
							// turn returns to the player, who must roll again (hit 1).
							if(host.sound == 0)
							{ try{ host.sound3.play(1); }catch(Exception e) { } }
							//**********************Elevators**********************************
							if(host.ublock == 17 && host.cblock == 17)
							{ host.cmove = 7-host.clast; }
							else if(host.ublock == 42 && host.cblock == 42)
							{ host.cmove = 22-host.clast; }
							else if(host.ublock == 53 && host.cblock == 53)
							{ host.cmove = 38-host.clast; }
							else if(host.ublock == 66 && host.cblock == 66)
							{ host.cmove = 56-host.clast; }
							else if(host.ublock == 72 && host.cblock == 72)
							{ host.cmove = 62-host.clast; }
							else if(host.ublock == 95 && host.cblock == 95)
							{ host.cmove = 85-host.clast; }
							//**********************************************************
							else { host.cmove = host.cmove - host.clast; }
							host.cblock = host.cmove;
							host.goin = 0;
							host.send = 0;
							host.uturn = 1; host.hit = 1;
							host.cdice = 0; host.celeanim = 0;
							host.in = 1; host.udice = 0;
						}
						else if(host.send == 3)
						{
							// A tie clears the grid and replays at once. goin and in are left as
							// they are, so the round goes on over the same square.
							host.turn2 = 1;
							host.send = 0;
							host.scnt = 0;
							host.box = 4;
							for (int idx=0;idx<10;idx++)
							{ host.cells[idx] = 0; }					
						}
						host.khanx = host.squarex[host.ublock];
						host.khany = host.squarey[host.ublock];
						host.sunilx = host.squarex[host.cblock];
						host.sunily = host.squarey[host.cblock];
					}
				}
				// Nine marks with no line fill the grid: a tie, shown through the same banner
				// path.
				if(host.scnt == 9 && host.send == 0)
				{ host.send = 3; host.scnt = 10; }
				// Portraits of both sides in the top corners while the grid is up.
				graphics.drawImage(host.khanin,0,0,20);
				graphics.drawImage(host.sunilin,host.width-host.sunilin.getWidth(),0,20);
			}
			
			// Drawn last so it covers everything. It appears only when a repaint happens, which
			// KEY_SOFTKEY2 forces.
			if (host.checkPause)
			{
				graphics.setColor(0xff0000);
				graphics.fillRect(0,host.height/2+13,host.width,15);
				graphics.setColor(0xffffff);
				graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				graphics.drawString("Game Paused",host.width/2,host.height/2+15,Graphics.HCENTER | Graphics.TOP);
			}
			// paintcnt counts painted frames and stops at 5. scroll treats a hidden canvas as paused
			// only after five paints, so a canvas just made current is not paused before it
			// appears.
			host.paintcnt++;
			if(host.paintcnt >= 5)
			{ host.paintcnt = 5; }
		}
		//**parse through scroll()**
		public void scroll()
		{
			// Pauses when the board is hidden while state is still 10, for example when another
			// displayable takes the screen. Once checkPause is set, no tick repaints, so play
			// stays frozen until KEY_SOFTKEY2 clears it.
			if(!host.gameCanvas.isShown() && host.paintcnt == 5)
			{ host.checkPause = true; }
			else
			{
				if (!host.checkPause)
				{ repaint(); }
			}
		}
		public void keyPressed(int key)
		{
			// Game keys only change shared fields, which later paints act on; getGameAction maps
			// keys to directions and FIRE, and everything else falls through to default.
			switch(getGameAction(key))
			{
		        case UP:
			        // In the quiz, UP moves the bar to option A. In the grid it moves the cursor
			        // up a row unless the cursor is already in the top row (cells 0 to 2).
			        if(!host.checkPause && host.in == 3 && host.upy > 118 && host.send == 0)
			        { host.upy-=20; host.answer = 1; }
					else if(host.in == 4 && !host.checkPause && host.box != 0 && host.box != 1 && host.box != 2 && host.turn2 == 1)
					{ host.box-=3; }
		            return;
			    case DOWN:
			        // DOWN selects option B, or moves the cursor down a row unless it is in the
			        // bottom row (cells 6 to 8).
			        if(!host.checkPause && host.in == 3 && host.upy < 138 && host.send == 0)
			        { host.upy+=20; host.answer = 2; }
					else if(host.in == 4 && !host.checkPause && host.box != 6 && host.box != 7 && host.box != 8 && host.turn2 == 1)
					{ host.box+=3; }
		            return;
		        case LEFT:
					// Left stops at the left column (cells 0, 3 and 6).
					if(host.in == 4 && !host.checkPause && host.send == 0 && host.box > 0 && host.box != 3 && host.box != 6 && host.turn2 == 1)
					{ host.box--; }
		            return;
				case RIGHT:
					// Right stops at the right column (cells 2, 5 and 8).
					if(host.in == 4 && !host.checkPause && host.send == 0 && host.box < 8 && host.box != 2 && host.box != 5 && host.turn2 == 1)
					{ host.box++; }
					return;
		        case FIRE:
		            // FIRE rolls only on the player's turn, with no roll running, the board still,
		            // the turn banner up and no pause.
		            if (host.in == 1 && host.rcount == 0 && host.uturn == 1 && host.anim == 0 && !host.checkPause)
					{ host.rcount = 1; }
					else if(host.in == 3 && !host.checkPause)
					{
						// Each character's branch maps the shown question and chosen option to a
						// result. The right option sets umove to that elevator's top (17, 42, 53,
						// 66, 72 or 95); the other sets eleanim 0, so the piece stays on the base.
						// For example, eleanim 1, question 2, option B sets umove to 17.
						if(host.eleanim == 1)
						{
							if(host.question == 1 && host.answer == 1)
							{ host.umove = 17; }
							else if(host.question == 1 && host.answer == 2)
							{ host.eleanim = 0; }
							else if(host.question == 2 && host.answer == 1)
							{ host.eleanim = 0; }
							else if(host.question == 2 && host.answer == 2)
							{ host.umove = 17; }
							else if(host.question == 3 && host.answer == 1)
							{ host.eleanim = 0; }
							else if(host.question == 3 && host.answer == 2)
							{ host.umove = 17; }
							else if(host.question == 4 && host.answer == 1)
							{ host.eleanim = 0; }
							else if(host.question == 4 && host.answer == 2)
							{ host.umove = 17; }
						}
						else if(host.eleanim == 2)
						{
							if(host.question == 1 && host.answer == 1)
							{ host.eleanim = 0; }
							else if(host.question == 1 && host.answer == 2)
							{ host.umove = 42; }
							else if(host.question == 2 && host.answer == 1)
							{ host.umove = 42; }
							else if(host.question == 2 && host.answer == 2)
							{ host.eleanim = 0; }
							else if(host.question == 3 && host.answer == 1)
							{ host.eleanim = 0; }
							else if(host.question == 3 && host.answer == 2)
							{ host.umove = 42; }
							else if(host.question == 4 && host.answer == 1)
							{ host.umove = 42; }
							else if(host.question == 4 && host.answer == 2)
							{ host.eleanim = 0; }
						}
						else if(host.eleanim == 3)
						{
							if(host.question == 1 && host.answer == 1)
							{ host.eleanim = 0; }
							else if(host.question == 1 && host.answer == 2)
							{ host.umove = 53; }
							else if(host.question == 2 && host.answer == 1)
							{ host.umove = 53; }
							else if(host.question == 2 && host.answer == 2)
							{ host.eleanim = 0; }
							else if(host.question == 3 && host.answer == 1)
							{ host.eleanim = 0; }
							else if(host.question == 3 && host.answer == 2)
							{ host.umove = 53; }
							else if(host.question == 4 && host.answer == 1)
							{ host.eleanim = 0; }
							else if(host.question == 4 && host.answer == 2)
							{ host.umove = 53; }
						}
						else if(host.eleanim == 4)
						{
							if(host.question == 1 && host.answer == 1)
							{ host.eleanim = 0; }
							else if(host.question == 1 && host.answer == 2)
							{ host.umove = 66; }
							else if(host.question == 2 && host.answer == 1)
							{ host.eleanim = 0; }
							else if(host.question == 2 && host.answer == 2)
							{ host.umove = 66; }
							else if(host.question == 3 && host.answer == 1)
							{ host.umove = 66; }
							else if(host.question == 3 && host.answer == 2)
							{ host.eleanim = 0; }
							else if(host.question == 4 && host.answer == 1)
							{ host.umove = 66; }
							else if(host.question == 4 && host.answer == 2)
							{ host.eleanim = 0; }
						}
						else if(host.eleanim == 5)
						{
							if(host.question == 1 && host.answer == 1)
							{ host.umove = 72; }
							else if(host.question == 1 && host.answer == 2)
							{ host.eleanim = 0; }
							else if(host.question == 2 && host.answer == 1)
							{ host.umove = 72; }
							else if(host.question == 2 && host.answer == 2)
							{ host.eleanim = 0; }
						}
						else if(host.eleanim == 6)
						{
							if(host.question == 1 && host.answer == 1)
							{ host.eleanim = 0; }
							else if(host.question == 1 && host.answer == 2)
							{ host.umove = 95; }
							else if(host.question == 2 && host.answer == 1)
							{ host.eleanim = 0; }
							else if(host.question == 2 && host.answer == 2)
							{ host.umove = 95; }
							else if(host.question == 3 && host.answer == 1)
							{ host.eleanim = 0; }
							else if(host.question == 3 && host.answer == 2)
							{ host.umove = 95; }
						}
						// qdone 1 stops the quiz reopening on this base, and question 0 makes the
						// next quiz pick afresh. upy 118 puts the bar back on option A, matching
						// the answer 1 that the next pick sets.
						host.qdone = 1;
						host.in = 1;
						host.question = 0;
						host.upy = 118;
					}
					else if(!host.checkPause && host.in == 4 && host.turn2 == 1 && host.send == 0)
					{
						// A cross goes only into an empty cell; the computer then gets the turn
						// and scnt counts the mark.
						if(host.cells[host.box] == 0)
						{
							host.cells[host.box] = 1;
							host.turn2 = 0;
							host.scnt++;
						}
					}
					return;
				default:
					// The left soft key and '1' open the pause menu (state 15). paintcnt 0 restarts the
					// pause delay for when play resumes.
					if(key == KEY_SOFTKEY1 && !host.checkPause)
					{ host.state = 15; host.paintcnt = 0; host.selectno = 1; host.next = 2; host.display.setCurrent(host.intro); }
					// Toggles the pause and repaints at once, since scroll does not repaint while
					// paused.
					if(key == KEY_SOFTKEY2)
					{ host.checkPause = !host.checkPause; repaint(); }
					if(key == KEY_NUM1 && !host.checkPause)
					{ host.state = 15; host.paintcnt = 0; host.selectno = 1; host.next = 2; host.display.setCurrent(host.intro); }
					// The '0' key toggles the position dialog only while both pieces rest
					// on their targets, no roll runs, and neither is on square 0.
					if(key == KEY_NUM0 && host.ublock == host.umove && host.cblock == host.cmove && host.rcount == 0 && host.ublock != 0 && host.cblock != 0)
					{
						if(host.in == 1)
						{ host.in = 2; }
						else if(host.in == 2)
						{ host.in = 1; }
					}
					return;
		   	}
		}
	}
	
	//*************GAME OVER**************************************
	public static class Gameover extends FullCanvas
	{
		private  final MainHoonNa host;
		public Gameover(MainHoonNa host)
		{
			// A new Gameover is built for each finished race. game 0 makes the menu's first label
			// offer a fresh start, and the end sound starts here when sound is on.
			this.host = host;
			host.game = 0;
			host.paintcnt = 0;
			try
			{
				if (host.sound == 0)
				{ host.sound5.play(1); }
			}
			catch(Exception e){ }
		}
		//**parse through paint()***
		public void paint(Graphics g)
		{
		  g.setColor(0x000000);
		  g.fillRect(0, 0, host.width, host.height);
		  // win picks the picture and message: End runs with win 1 from the player's landing and
		  // with win 0 from the computer's.
		  if (host.win == 1)
		  {
			g.drawImage(host.gover,0,0,20);
			g.setColor(0x000000);
			g.fillRect(0, host.height-45, host.width, host.height);
			g.setColor(0xffffff);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.drawString("You reached Sanjana",host.width/2,host.height-42,Graphics.HCENTER | Graphics.TOP);
			g.drawString("first. Mission Milaap",host.width/2,host.height-27,Graphics.HCENTER | Graphics.TOP);
			g.drawString("Successful.",host.width/2,host.height-12,Graphics.HCENTER | Graphics.TOP);
		  }
		  else if (host.win == 0)
		  {
			  g.drawImage(host.gover2,0,0,20);
			  g.setColor(0x000000);
			  g.fillRect(0, host.height-45, host.width, host.height);
			  g.setColor(0xffffff);
			  g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			  g.drawString("Raghavan reaches",host.width/2,host.height-42,Graphics.HCENTER | Graphics.TOP);
			  g.drawString("Sanjana first. Mission",host.width/2,host.height-27,Graphics.HCENTER | Graphics.TOP);
			  g.drawString("Milaap failed.",host.width/2,host.height-12,Graphics.HCENTER | Graphics.TOP);
		  }
		}
		public void keyPressed(int key)
		{
		    switch(getGameAction(key))
		    {
		        // FIRE and the left soft key both reset the board with resetBoard and return to the menu.
		        case FIRE:
					host.state = 2;
					host.paintcnt = 0; host.game = 0;
					host.resetBoard();
		            host.display.setCurrent(host.intro);
					return;
		    }
		    if (key == KEY_SOFTKEY1)
			{
                host.state = 2;
                host.paintcnt = 0; host.game = 0;
            	host.resetBoard();
				host.display.setCurrent(host.intro);
			}
		}
	}
	

    
    //************Intro*****************    
	public static class Intro extends FullCanvas
	{
		private  final MainHoonNa host;
		public Intro(MainHoonNa host)
		{ this.host = host;	}
	
    //****Intro Paint***************
    public void paint(Graphics graphics)
    {
		// Draws the screen for the current state and, in some states, also changes it: the splash
		// moves on to the title, state 7 ends the MIDlet, and state 10 hands the display to the
		// board. count counts splash frames.
		DirectGraphics g = DirectUtils.getDirectGraphics(graphics);
		host.count++;
		
        //**************Splash screen*******
		if (host.state == 0)
		{
			// For the first 20 frames, the loading picture shows with a black bar growing 5 px a
			// frame over a 105 px red track. From frame 21 the logo shows on white, and on frame
			// 35 state becomes 1 and the intro tune starts.
			if(host.count <= 20)
			{
			graphics.drawImage(host.loading,0,0,20);
			graphics.setColor(0xff,0x00,0x00);
			graphics.fillRect(39,194,105,8);
			graphics.setColor(0x00,0x00,0x00);
			graphics.fillRect(39,194,host.count*5,8);
			}
			else if(host.count > 20)
	    {
		graphics.setColor(0xffffff);
		graphics.fillRect(0, 0, host.width, host.height);
		graphics.drawImage(host.logo,host.width/2, host.height/2-host.logo.getHeight()/2,Graphics.HCENTER | Graphics.TOP);
		if (host.count == 35)
		{
			host.state = 1;
			host.count = 0;
			host.step = 0;
			if(host.sound == 0)
			{	try{host.sound1.play(1);}catch(Exception e){} }
		}
	   }
	}
    //********Intro Screen************
	    else if (host.state == 1)
        {
			// Title screen: the joystick image blinks off whenever introcnt is a multiple of 5,
			// and introcnt loops back to 2 after 10. step 5 and fire 0 are set every frame so that
			// FIRE here leads to the menu.
			host.introcnt++;
		    graphics.drawImage(host.imgintro,0,0,20);
			graphics.drawImage(host.logo,0,139,20);
		if(host.introcnt % 5 != 0)
		{ graphics.drawImage(host.joystick,host.width-host.joystick.getWidth()+6,170,20); }
		if(host.introcnt >= 10)
		{ host.introcnt = 2; }
		host.step = 5;
		host.fire = 0;
	}
	//********Menu****************
    else if (host.state == 2)
	{
		// page 0 restarts the help screens at their first page each time the menu shows.
		host.page = 0;
        graphics.drawImage(host.imgintro,0,0,20);
		graphics.drawImage(host.logo,0,139,20);
		graphics.setColor(0xffffff);
		graphics.fillRect(0, 176, host.width, host.height);
        // As cnt runs 0 to 12, the side arrows sit one pixel further inward for cnt 10 to 12.
        if (host.cnt < 10)
        {
	        g.drawImage(host.arrow,1,187,20, DirectGraphics.FLIP_HORIZONTAL);
            graphics.drawImage(host.arrow,169,187,20);	
		}
		else if (host.cnt >= 10)
		{
			g.drawImage(host.arrow,2,187,20, DirectGraphics.FLIP_HORIZONTAL);
			graphics.drawImage(host.arrow,168,187,20);	
        }
		host.cnt++;
		if (host.cnt>12) host.cnt = 0;
		graphics.setColor(0x336666);
		graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		// Item 1's label depends on game and gameend: a continue label once the board has been
		// painted, 'Play Again' after a game-over screen, otherwise a first start.
		if (host.selectno == 1 && host.next == 2)
		{
			if(host.game == 1 && host.gameend == 1)
			{ graphics.drawString("Continue2play",host.width / 2,host.hpos,Graphics.HCENTER | Graphics.TOP); }
			else if(host.game != 1 && host.gameend == 1)
			{ graphics.drawString("Play Again",host.width / 2,host.hpos,Graphics.HCENTER | Graphics.TOP); }
			else if(host.game == 1 && host.gameend != 1)
			{ graphics.drawString("Continue2play",host.width / 2,host.hpos,Graphics.HCENTER | Graphics.TOP); }
			else if(host.game != 1 && host.gameend != 1)
			{ graphics.drawString("Start2play",host.width / 2,host.hpos,Graphics.HCENTER | Graphics.TOP); }
		} 
		else if (host.selectno == 2 && host.next == 2)
		{ graphics.drawString("Game2play",host.width / 2,host.hpos,Graphics.HCENTER | Graphics.TOP); }
        else if (host.selectno == 3 && host.next == 2)
		{ graphics.drawString("How2play",host.width / 2,host.hpos,Graphics.HCENTER | Graphics.TOP); }	 
		else if (host.selectno == 4 && host.next == 2)
		{ graphics.drawString("The Cast",host.width / 2,host.hpos,Graphics.HCENTER | Graphics.TOP); }
		else if (host.selectno == 5 && host.next == 2)
        {
            if (host.sound == 0)
			{ graphics.drawString("Sound ON",host.width / 2,host.hpos,Graphics.HCENTER | Graphics.TOP); }
            else
            { graphics.drawString("Sound OFF",host.width / 2,host.hpos,Graphics.HCENTER | Graphics.TOP); }
        }
		else if (host.selectno == 6 && host.next == 2)
		{ graphics.drawString("About",host.width / 2,host.hpos,Graphics.HCENTER | Graphics.TOP); }
		else if (host.selectno == 7 && host.next == 2)
		{ graphics.drawString("Exit",host.width / 2,host.hpos,Graphics.HCENTER | Graphics.TOP); }
		else if (host.next < 2)
		{	
			// Right after a left or right press, the menu picture replaces the label for two
			// frames while next counts back up to 2.
			host.next++;
			graphics.drawImage(host.imgmenu,host.width/2,180,Graphics.HCENTER | Graphics.TOP);
		} 
    }
//*******Game2play************
	else if (host.state == 3)
	{
		graphics.drawImage(host.imgintro,0,0,20);
		graphics.setColor(0xffffff);
		graphics.fillRect(0, 0, host.width, 176);
		graphics.setColor(0x336666);
		graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		// page, set by UP and DOWN, picks one of three text pages; the triangles show that more
		// text lies above or below.
		if (host.page == 0)
		{
			graphics.drawString("Game2play",host.width / 2,5,Graphics.HCENTER | Graphics.TOP);
			graphics.drawString("You are Major Ram Prasad",1,20,20);
			graphics.drawString("Sharma (Shahrukh Khan) &",1,35,20);
			graphics.drawString("you've been sent back to",1,50,20);
			graphics.drawString("school as a part of",1,65,20);
			graphics.drawString("Mission Milaap. Your main",1,80,20);
			graphics.drawString("mission is to protect Sanjana",1,95,20);
			graphics.drawString("(Amrita Rao), the General's",1,110,20);
			graphics.drawString("daughter, from Raghavan",1,125,20);
			graphics.drawString("(Suniel Shetty), the enemy",1,140,20);
			g.fillTriangle(host.width / 2,168,host.width / 2 - 4,158,host.width / 2 + 4,158,0xff744801);
		}
		else if(host.page == 1)
		{
			g.fillTriangle(host.width / 2,10,host.width / 2 - 4,20,host.width / 2 + 4,20,0xff744801);
			graphics.drawString("disguised as a physics",1,35,20);
			graphics.drawString("teacher. Once you reach the",1,50,20);
			graphics.drawString("school, you meet Chandni",1,65,20);
			graphics.drawString("(Sushmita Sen), the",1,80,20);
			graphics.drawString("moonlight of your life & form",1,95,20);
			graphics.drawString("another mission - to win her",1,110,20);
			graphics.drawString("heart. Try to take an elevator",1,125,20);
			graphics.drawString("up wherever possible.",1,140,20);
			g.fillTriangle(host.width / 2,168,host.width / 2 - 4,158,host.width / 2 + 4,158,0xff744801);
		}
		else if(host.page == 2)
		{
			g.fillTriangle(host.width / 2,10,host.width / 2 - 4,20,host.width / 2 + 4,20,0xff744801);
			graphics.drawString("Elevators will get you to",1,25,20);
			graphics.drawString("Sanjana faster. Also watch",1,40,20);
			graphics.drawString("out for trap doors along your",1,55,20);
			graphics.drawString("journey, as they'll only do",1,70,20);
			graphics.drawString("you harm. Roll the dice &",1,85,20);
			graphics.drawString("make your move. Raghavan",1,100,20);
			graphics.drawString("will do the same. Will he",1,115,20);
			graphics.drawString("reach Sanjana first, or will",1,130,20);
			graphics.drawString("you successfully complete",1,145,20);
			graphics.drawString("Mission Milaap?",1,160,20);
		}
	}
 //********How2play**********
    else if (host.state == 4)
	{
		graphics.drawImage(host.imgintro,0,0,20);
		graphics.setColor(0xffffff);
		graphics.fillRect(0, 0, host.width, 176);
		graphics.setColor(0x336666);
		graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		// Four pages here; DOWN allows page 3.
		if (host.page == 0)
		{
			graphics.drawString("How2play",host.width / 2,5,Graphics.HCENTER | Graphics.TOP);
			graphics.drawString("KEY FIRE: Roll the dice.",1,20,20);
			graphics.drawString("KEY 0: Check Raghavan's",1,35,20);
			graphics.drawString("position.",1,50,20);
			graphics.drawString("On the last row, you need the",1,65,20);
			graphics.drawString("exact number on your dice to",1,80,20);
			graphics.drawString("reach Sanjana. Trapdoor",1,95,20);
			graphics.drawString("leads you to a lower square.",1,110,20);
			graphics.drawString("FOR ELEVATOR:",1,125,20);
			graphics.drawString("On reaching an Elevator you'll",1,140,20);
			g.fillTriangle(host.width / 2,168,host.width / 2 - 4,158,host.width / 2 + 4,158,0xff744801);
		}
		else if(host.page == 1)
		{
			g.fillTriangle(host.width / 2,10,host.width / 2 - 4,20,host.width / 2 + 4,20,0xff744801);
			graphics.drawString("get a question.",1,35,20);
			graphics.drawString("KEY UP/2: Move up the",1,50,20);
			graphics.drawString("options.",1,65,20);
			graphics.drawString("KEY DOWN/8: Move down the",1,80,20);
			graphics.drawString("options.",1,95,20);
			graphics.drawString("KEY FIRE: Select your answer.",1,110,20);
			graphics.drawString("Correct answer takes you up",1,125,20);
			graphics.drawString("to a higher block.",1,140,20);
			g.fillTriangle(host.width / 2,168,host.width / 2 - 4,158,host.width / 2 + 4,158,0xff744801);
		}
		else if(host.page == 2)
		{
			g.fillTriangle(host.width / 2,10,host.width / 2 - 4,20,host.width / 2 + 4,20,0xff744801);
			graphics.drawString("get a question.",1,35,20);
			graphics.drawString("KEY UP/2: Move up the",1,50,20);
			graphics.drawString("optoins.",1,65,20);
			graphics.drawString("KEY DOWN/8: Move down the",1,80,20);
			graphics.drawString("options.",1,95,20);
			graphics.drawString("KEY FIRE: Select your answer.",1,110,20);
			graphics.drawString("Correct answer takes you up",1,125,20);
			graphics.drawString("to a higher block.",1,140,20);
			g.fillTriangle(host.width / 2,168,host.width / 2 - 4,158,host.width / 2 + 4,158,0xff744801);
		}
		else if(host.page == 3)
		{
			g.fillTriangle(host.width / 2,10,host.width / 2 - 4,20,host.width / 2 + 4,20,0xff744801);
			graphics.drawString("CROSS & NOUGHTS:",1,35,20);
			graphics.drawString("KEY 2/UP: Move up.",1,50,20);
			graphics.drawString("KEY 8/DOWN: Move down.",1,65,20);
			graphics.drawString("KEY 4/LEFT: Move left.",1,80,20);
			graphics.drawString("KEY 6/RIGHT: Move right.",1,95,20);
			graphics.drawString("KEY FIRE: Select your position.",1,110,20);
			graphics.drawString("If you lose you'll move back",1,125,20);
			graphics.drawString("to your last position.",1,140,20);
		}
	}
        //*********The Cast*****************
        else if (host.state == 5)
        {
			graphics.drawImage(host.imgintro,0,0,20);
			graphics.setColor(0xffffff);
			graphics.fillRect(0, 0, host.width, 176);
			graphics.setColor(0x336666);
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			graphics.drawString("Starring",host.width / 2,5,Graphics.HCENTER | Graphics.TOP);
			graphics.drawString("Shahrukh Khan",20,35,20);
			graphics.drawString("Zayed Khan",20,50,20);
			graphics.drawString("Suniel Shetty",20,65,20);
			graphics.drawString("Amrita Rao",20,80,20);
			graphics.drawString("Satish Shah",20,95,20);
			graphics.drawString("Sushmita Sen",20,110,20);
			graphics.drawString("Kirron Kher",20,125,20);
			graphics.drawString("Bindu",20,140,20);
			graphics.drawString("Boman Irani",20,155,20);
		}
	//*********About*****************
        else if (host.state == 6)
        {
			graphics.drawImage(host.imgintro,0,0,20);
			graphics.setColor(0xffffff);
			graphics.fillRect(0, 0, host.width, 176);
			graphics.setColor(0x336666);
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			graphics.drawString("About",host.width / 2,1,Graphics.HCENTER | Graphics.TOP);
			graphics.drawString("For any enquiries, send an",1,16,20);
			graphics.drawString("email to",1,29,20);
			graphics.drawString("games@examplesoft.example",1,42,20);
			graphics.drawString("\u00A9 2004 Sample Studios",1,55,20);
			graphics.drawString("Pictures Pvt. Ltd. All",1,68,20);
			graphics.drawString("Rights Reserved. Game",1,81,20);
			graphics.drawString("technology and Game",1,94,20);
			graphics.drawString("development \u00A9 Examplesoft",1,107,20);
			graphics.drawString("Ltd. All Rights Reserved.",1,120,20);
			graphics.drawString("Visit us at",1,133,20);
			graphics.drawString("www.examplesoft.example",1,146,20);
		}
        //**********Exit*************************
        else if (host.state == 7)
        {
			// Exit runs from inside paint: the timer is cancelled, then the MIDlet tells the
			// platform it has ended.
			host.destroyApp(false);
            host.notifyDestroyed();
        }	
		//********Game Scroll Calling*******
		else if (host.state == 10)
		{
			// A finished game gets its flow flags back from PlayAgain. The game-over screen's keys
			// have already run resetBoard.
			if(host.gameend == 1)
			{ host.gameend = 0; host.PlayAgain(); }
            // paintcnt 0 keeps the newly shown canvas from being paused at once.
            host.paintcnt = 0;	
			// state stays 10, so later ticks go to GameCanvas.scroll.
			host.display.setCurrent(host.gameCanvas);
		}
		//*************Pause********************
		else if (host.state == 15)
		{
            // Pause menu: the same arrows and label handling as the main menu, with four items.
            graphics.drawImage(host.imgintro,0,0,20);
			graphics.setColor(0xffffff);
			graphics.fillRect(0, 176, host.width, host.height);
            if (host.cnt < 10)
            {
		        g.drawImage(host.arrow,1,187,20, DirectGraphics.FLIP_HORIZONTAL);
                graphics.drawImage(host.arrow,169,187,20);	
			}
			else if (host.cnt >= 10)
			{
				g.drawImage(host.arrow,2,187,20, DirectGraphics.FLIP_HORIZONTAL);
				graphics.drawImage(host.arrow,168,187,20);	
            }
			host.cnt++;
			if (host.cnt > 12) host.cnt = 0;
			graphics.setColor(0x336666);
			graphics.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
			if (host.selectno == 1 && host.next == 2)
			{ graphics.drawString("Continue2play",host.width / 2,host.hpos,Graphics.HCENTER | Graphics.TOP); }
            else if (host.selectno == 2 && host.next == 2)
			{ graphics.drawString("New Game",host.width / 2,host.hpos,Graphics.HCENTER | Graphics.TOP); }
			else if (host.selectno == 3 && host.next == 2)
			{ graphics.drawString("Main Menu",host.width / 2,host.hpos,Graphics.HCENTER | Graphics.TOP); }
			else if (host.selectno == 4 && host.next == 2)
			{ graphics.drawString("Exit",host.width / 2,host.hpos,Graphics.HCENTER | Graphics.TOP); }
			else if (host.next < 2)
			{	
				host.next++;
				graphics.drawImage(host.imgmenu,host.width/2,180,Graphics.HCENTER | Graphics.TOP);
			} 
		}
    }
      
     public void scroll()
	 {
	     // Uses up the one-shot flags set by keyPressed, then repaints. Up and down wrap around:
	     // main menu items run 1 to 7 and pause items 1 to 4, so up on item 1 gives 7 or 4.
	     if (host.up == 1 && host.state == 2 && host.selectno > 1 )
	     { host.selectno--; host.up = 0; }
		else if (host.up == 1 && host.state == 2 && host.selectno == 1 )
	    { host.selectno = 7; host.up = 0; }
        else if (host.up == 1 && host.state == 15 && host.selectno > 1 )
	    { host.selectno--; host.up = 0; }
		else if (host.up == 1 && host.state == 15 && host.selectno == 1 )
	    { host.selectno = 4; host.up = 0; }
	     if (host.down == 1 && host.state == 2 && host.selectno < 7 )
	    { host.selectno++; host.down = 0; }
		else if (host.down == 1 && host.state == 2 && host.selectno == 7 )
		{ host.selectno = 1; host.down = 0; }
        else if (host.down == 1 && host.state == 15 && host.selectno < 4 )
	    { host.selectno++; host.down = 0; }
		else if (host.down == 1 && host.state == 15 && host.selectno == 4 )
		{ host.selectno = 1; host.down = 0; }
	     // The first matching branch wins. From the title (step 5), FIRE opens the menu. On a
	     // menu, FIRE opens the selected screen; on a help, cast or about screen, selectno still
	     // names that screen, so the same FIRE goes back to the menu. Item 1 in either menu enters
	     // the board through state 10.
	     if (host.fire == 1 && host.step == 5 )
	    { host.state = 2; host.step = 0; host.fire = 0;
	    }
		else if (host.fire == 1 && (host.state == 2 || host.state == 15) && host.selectno == 1)
	    { host.state = 10; host.fire = 0; }
         else if (host.fire == 1 && host.state == 15 && host.selectno == 2 )
	    { host.in = 1; host.level = 1;
		  // New Game from the pause menu wipes the board before returning to it.
		  host.resetBoard();
		  host.state = 10; host.fire = 0; }
		else if (host.fire == 1 && host.state == 15 && host.selectno == 4 )
	    { host.state = 7; }
		else if (host.fire == 1 && host.state == 15 && host.selectno == 3 )
	    { host.selectno = 1; host.fire = 0; host.state = 2; }
		else if (host.fire == 1 && host.state == 2 && host.selectno == 2 )
	    { host.state = 3; host.fire = 0; }
	    else if (host.fire == 1 && host.state == 3 && host.selectno == 2 )
	    { host.state = 2; host.fire = 0; }
	    else if (host.fire == 1 && host.state == 2 && host.selectno == 3 )
	    { host.state = 4; host.fire = 0; }
		else if (host.fire == 1 && host.state == 4 && host.selectno == 3 )
	    { host.state = 2; host.fire = 0; }
	    else if (host.fire == 1 && host.state == 2 && host.selectno == 4 )
	    { host.state = 5; host.fire = 0; }
		else if (host.fire == 1 && host.state == 5 && host.selectno == 4 )
	    { host.state = 2; host.fire = 0; }
	    else if (host.fire == 1 && host.state == 2 && host.selectno == 5 && host.sound == 0 )
	    { host.sound = 1; host.fire = 0; }
		else if (host.fire == 1 && host.state == 2 && host.selectno == 5 && host.sound == 1 )
	    { host.sound = 0; host.fire = 0; }
	    else if (host.fire == 1 && host.state == 2 && host.selectno == 6 )
	    { host.state = 6; host.fire = 0; }
		else if (host.fire == 1 && host.state == 6 && host.selectno == 6 )
	    { host.state = 2; host.fire = 0; }
	    else if (host.fire == 1 && host.state == 2 && host.selectno == 7 )
	    { host.state = 7; host.fire = 0; }
		else if (host.fire == 1 && host.state == 7 && host.selectno == 7 )
		{ host.state = 2; host.fire = 0; }
		else if (host.fire == 1 && host.state == 2 && host.selectno == 8 )
		{ host.state = 8; }
		// Repaints on every tick, whether or not a flag changed, so the animations keep running.
		repaint();
    }
    //************Key Presses****************************
    public void keyPressed(int key)
    {
		switch(getGameAction(key))
	    {
			case FIRE:
                // fire is set only when it is 0: it is 5 during the splash, and a press not yet
                // used is not counted twice. On sub-screens (state above 2 but not 15), next 2
                // makes the menu label show straight away on return.
                if(host.fire == 0)
                { host.fire = 1;
			      if (host.state>2 & host.state!=15) host.next = 2;
                }
				return;
	        case LEFT:
		    // Left and right move through menu items. They need next to be 2, so a press during
		    // the two-frame menu picture is ignored.
		    if (host.up == 0 && host.next == 2 )
	    	{ host.up = 1; host.next = 0; }
		    return;
			case RIGHT:
		    if (host.down == 0 && host.next == 2)
		    { host.down = 1; host.next=0; }
			return;
			case UP:
				// Up turns back a help page, stopping at page 0.
				if(host.state == 3 || host.state == 4)
				{
					host.page--;
					if(host.page <= 0)
					{ host.page = 0; }
				}
		    	return;
		    case DOWN:
			// Down turns forward, stopping at page 2 for state 3 and page 3 for state 4.
			if (host.state == 3)
			{
				host.page++;
				if(host.page >= 2)
				{ host.page = 2; }
			}
			else if (host.state == 4)
			{
				host.page++;
				if(host.page >= 3)
				{ host.page = 3; }
			}
			return;
			default:
			if (key == KEY_SOFTKEY1) 
                {
                	// The left soft key acts like FIRE.
                	if(host.fire == 0) host.fire = 1;
					if (host.state>2 & host.state!=15)
						host.next = 2;
                }
			return;
		}
	}
 }

	public void End()
	{
		// state 20 makes FieldMover tick Intro instead of the board, so the board stops updating.
		// A new Gameover is built each time, and its constructor plays the end sound.
		this.state = 20;
		gameover = new Gameover(this);
		display.setCurrent(gameover);
	}

	/**
	 * Only flow flags are reset here; board state is reset by resetBoard.
	 */
	public void PlayAgain()
	{
		// Called from Intro's state-10 paint when gameend is 1, just before the board is shown
		// again.
		highscorecheck = true;
		highscoretext = false;
		next = 2; in = 1; level=1;
	}
 
	/**
	 * SoundListener callback; every event is ignored.
	 */
	public void soundStateChanged(Sound sound, int event)
	{
	}
}

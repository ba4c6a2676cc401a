/*
 * Runs a weightlifting game as a MIDlet whose fields hold all shared state, read and written
 * directly by the nested canvases and forms. startApp loads the saved table, tunes and images,
 * then schedules FieldMover every 70 ms; each tick calls scroll on the screen that the screen
 * field names, and scroll repaints, so most game logic runs inside paint. Intro turns pending FIRE
 * presses into screen changes; GameCanvas runs each lift as stages 1 to 5 and ends the game after
 * three attempts. Entername saves the local table through SaveGame, while SubmitPoints and
 * ShowScore talk HTTP on the timer thread.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class WeightLifting_SE1 extends MIDlet implements CommandListener {

    /**
     * The MIDlet's Display, fetched once in the constructor; every screen change in this code goes
     * through its setCurrent.
     */
    Display display;
    Intro intro;
    /**
     * Built in the constructor; its constructor also writes w, h and the first-game defaults into
     * this MIDlet, so it must exist before any canvas is painted.
     */
    GameCanvas gameCanvas;
    Gameover gameover;
    /**
     * Made anew by Entername for each online submission; FieldMover ticks it only while screen is
     * 11.
     */
    SubmitPoints subPts;

    /**
     * Made anew on each visit to the online table and ticked by FieldMover only while screen is
     * 12; the menu drops it while item 6 is highlighted.
     */
    ShowScore shwScr;
    /**
     * Exit soft key on the intro canvas; commandAction acts on it only on screens 6 and 13, where
     * it works as the prompts' Back and No.
     */
    Command cmExit;
    /**
     * Start soft key with an empty label on the intro canvas: Continue on screen 6, Yes on screen
     * 13, FIRE on screens 0 to 2, and a return to the menu from 15.
     */
    Command cmStart;
    /**
     * Added only to the game canvas: it goes to the menu with the attempt left as it is, so menu
     * item 1 then reads Continue2play.
     */
    Command cmMenu;
    /**
     * Created during field initialisation, before the constructor body runs, and scheduled only in
     * startApp.
     */
    FieldMover mover = new FieldMover(this);
    /**
     * java.util.Timer runs every task on one background thread, so the scroll calls, HTTP requests
     * included, run one after another and a slow request delays every later tick.
     */
    Timer timer = new Timer();
    /**
     * Counts game-canvas paints since the game was entered, held at 2. GameCanvas.scroll pauses a
     * hidden canvas only at 2, so the hand-over to the game zeroes it to keep a pause from firing
     * while the canvas is still being made current.
     */
    public int gamePaint;
    /**
     * While true the game canvas draws only the PAUSED banner and only the # key is handled;
     * GameCanvas.scroll also sets it on its own when the canvas is hidden during play.
     */
    public boolean checkPause;
    /**
     * True after Yes on the submit prompt, false after No; Entername reads it on OK to choose
     * between the online submission and the menu.
     */
    public boolean yes;
    //INTRO
    public Image bullet;
    public Image imgmenu;
    public Image loading;
    public Image m2w;
    public Image imggameover;
    public Image imgintro;
    public Image imgbg;
    public Image back;
    /**
     * Current screen code, written by key handlers, commands and constructors on the UI thread and
     * read by FieldMover on the timer thread on every tick.
     */
    int screen;
    /**
     * Splash tick count: each Intro paint adds one, the loading bar is count * 5 pixels wide, and
     * the title follows once count passes 20.
     */
    int count;
    /**
     * 5 while the title screen has been drawn; Intro.scroll reads it to send the next FIRE to the
     * menu and then clears it.
     */
    int titleShown;
    int selectx;
    int selecty;
    int selectno;
    int up;
    int down;
    int right;
    int left;
    /**
     * Pending FIRE for the intro screens: set to 1 by FIRE, * or the start command, and set back
     * to 0 when Intro.scroll or a prompt handler acts on it.
     */
    int fire;
    /**
     * 0 means sound on: the menu then shows Sound(on), and the win, power and game-over tunes are
     * started only at 0.
     */
    int sound = 0;
    /**
     * Screen size taken from the game canvas in its constructor and used for layout by every
     * canvas.
     */
    int w;
    int h;
    int introcnt;
    /**
     * 1 from the first unpaused game paint until Gameover clears it; the menu then labels item 1
     * Continue2play.
     */
    int game;
    /**
     * Highlighted menu entry, 1 to 8 with wrap-around; Intro.scroll pairs it with screen to pick
     * where a FIRE leads.
     */
    int menuItem;
    /**
     * Text page on the game text screen (0 to 3) and the how-to screen (0 to 7); every menu paint
     * sets it back to 0.
     */
    int page;
    /**
     * 1 once a game is over; the menu then shows Play Again, and the next hand-over to the game
     * runs PlayAgain and clears it.
     */
    int gameend;
    int score;
    public Image lose; //the image displayed when the player fails to lift the weight
    public Image rod; // image of the rod
    public Image stand; // image of the lifter in the beginning.
    public Image pos1; // 2nd position of lifter
    public Image pos1a;
    public Image clean1; // 4th position
    public Image clean2; // 5th position
    public Image clean3; // 6th position
    public Image clean3a; // 6th position
    public Image clean4; // 7th position
    public Image clean4a; // 7th position
    public Image jerk1; // 8th position
    public Image jerk2; // 9th position
    public Image aup; //red uppointing arrow
    public Image aright;//red right arrow
    public Image aleft;//red left arrow
    public Image adown;//red down arrow
    public Image wt1f; //left-hand weight plate
    public Image wt2f; //left-hand weight plate
    public Image wt3f; //left-hand weight plate
    public Image wt1; //right-hand weight plate
    public Image wt2; //right-hand weight plate
    public Image wt3;//right-hand weight plate
    public Image win1;//win position 1
    public Image win2;//win position 2
    /**
     * Set to 1 on each stage-5 paint and cleared by FIRE at stage 1, so it tells the weight
     * chooser whether the last attempt succeeded.
     */
    int flaggwinner;
    /**
     * Energy saved at the last FIRE in stages 2 and 3; the first frame of centre and of pullup
     * copies it back into energy.
     */
    int ener3;
    /**
     * KEEP bar fill in pixels, 0 to 42; 42 finishes stage 4.
     */
    int ener4;
    /**
     * Menu tick count from Intro.scroll, used to blink the menu arrows.
     */
    int mt;
    /**
     * Game tick, advanced once per unpaused game paint from 0 to 100 and then back to 0; stage
     * timings test it with modulo.
     */
    int gt;
    int k;
    int Press2;
    /**
     * POWER tap state: 1 waits for RIGHT, which adds 4, 2 waits for LEFT, which adds 3, and 0
     * blocks both, so only alternating taps add power.
     */
    int Press1;
    int i;
    /**
     * POWER bar in pixels, 0 to 42; at 42 the first lamp turns bright and FIRE can start the
     * clean.
     */
    int run;
    /**
     * Set to 1 by FIRE in stage 3 and to 2 on release; a paint that still sees 1 copies vital into
     * stvital, so a press counts only if a paint runs while the key is down.
     */
    int flaggfire3;
    int flaggfire4;
    /**
     * JERK marker position, moved 4 pixels per paint between 0 and 40.
     */
    int vital;
    /**
     * Frame counters for pullup and lost; paint advances each on every eighth gt.
     */
    int f2;
    int f3;
    int f4;
    /**
     * 1 while an attempt runs; paint sets 0 when stage 5 or the failure animation finishes, and
     * the same paint then resets the attempt and sets it back to 1.
     */
    int reinitialize;
    /**
     * Heaviest weight that has reached stage 5; PlayAgain leaves it as it is. It feeds the
     * Congrats and game-over text, the table test and the submission.
     */
    int storewt;
    /**
     * Attempt number from 1; the reset that takes it past 3 ends the game.
     */
    int attempt;
    /**
     * Plate pairs drawn, 1 to 3, recomputed from wt on each paint; it also selects how much POWER
     * and KEEP drain per step.
     */
    int level;
    /**
     * JERK marker direction: 0 moves right, 1 moves left.
     */
    int flaggbar;
    /**
     * Stage-2 counterpart of flaggfire3: a paint that still sees 1 copies run into strun, and
     * release sets 2.
     */
    int flaggfire2;
    /**
     * POWER value stored by the last captured FIRE; 42 or more moves stage 2 on to stage 3.
     */
    int strun;
    /**
     * Chosen weight in kg, 200 to 320 in steps of 5, changed by LEFT and RIGHT only before FIRE
     * starts the lift.
     */
    int wt;
    /**
     * Tick count from GameCanvas.scroll, used to blink the weight arrows.
     */
    int gmt;
    /**
     * 0 while the weight is being chosen, 1 once FIRE starts the lift; the energy bar drains and
     * shows only at 1.
     */
    int menufire;
    /**
     * Paints spent in stage 5; once it passes 12 the attempt ends.
     */
    int fourth;
    int stener5;
    int flaggfire5;
    /**
     * Energy drain rate: 0 and 2 take one pixel when gt is a multiple of 3, 1 when it is a
     * multiple of 4. centre sets 1 and pullup sets 2.
     */
    int ener5;
    /**
     * 1 once the energy bar is empty; it keeps stages 2 to 4 from running so that only the failure
     * animation plays.
     */
    int flaggcoll;
    /**
     * Lift stage: 1 standing, 2 POWER, 3 clean and JERK, 4 KEEP, 5 success.
     */
    int stnd;
    /**
     * Top-left corner of the standing lifter; many also places the bar dropped on the floor.
     */
    int manx;
    int many;
    int f1;
    int ct;
    int ches;
    int Press3;
    int third;
    /**
     * JERK value captured by the last FIRE; stage 3 moves on when it lies between 30 and 40.
     */
    int stvital;
    int light;
    int Press4;
    int stener4;
    /**
     * Green energy bar width in pixels, 92 on the first attempt and 94 after each reset; reaching
     * 0 outside stage 5 fails the attempt.
     */
    int energy;
    static final String DBNAME = "Test";

    public boolean highscorecheck = true;
    public boolean highscoretext = false;
    Player intros;
    Player power;
    Player win;
    Player over;

    /**
     * Saved table text of the form name@score/name*score~name^score(name)score, parsed by
     * restartGame and rebuilt by Entername.
     */
    String store;
    String temp1;
    String name1;
    /**
     * Four table slots, with names paired by index with scores. restartGame overwrites them from
     * saved data, and slot 3 holds the current player's entry.
     */
    String names[] = {"Allen", "Weaver", "Sachs", "Nick"};
    int scores[] = {0, 0, 0, 0};
    /**
     * Swap scratch value and per-pass swap count used by Sorting.
     */
    public int temp, xch;
    /**
     * Created during field initialisation and replaced by a new form each time a name is asked
     * for.
     */
    public Entername nameForm = new Entername(this);
    /**
     * Refers to the text field of the newest Entername, which creates it.
     */
    public TextField name;

    /**
     * Field initialisers, mover and nameForm included, have already run here. Intro and GameCanvas
     * are built first because GameCanvas's constructor writes w, h and the lift defaults into this
     * MIDlet; the MIDlet then listens to the soft keys of both canvases.
     */
    public WeightLifting_SE1() {
        intro = new Intro(this);
        gameCanvas = new GameCanvas(this);

        display = Display.getDisplay(this);
        cmExit = new Command("Exit", Command.EXIT, 1);
        cmStart = new Command("", Command.SCREEN, 1);
        cmMenu = new Command("Main Menu", Command.SCREEN, 1);
        intro.addCommand(cmStart);
        intro.addCommand(cmExit);
        gameCanvas.addCommand(cmMenu);
        intro.setCommandListener(this);
        gameCanvas.setCommandListener(this);
    }

    /**
     * Draws one jerk frame, numbered f2 + 1 and capped at 3; the parameter is a copy, so the ++
     * below leaves the field alone while paint advances it. Example: field f2 0 gives frame 1, and
     * 2 or 3 gives frame 3, which stays until KEEP is full. It also zeroes the field f3.
     */
    public void pullup(Graphics g, int f2) {
        f3 = 0;
        int y = 18;

        f2++;
        if (f2 > 3) {
            f2 = 3;
        }
        if (f2 == 1) { //position 8
            // Frame 1 puts back the energy saved by the last FIRE and sets the drain to every
            // third tick; energy is held there for as long as this frame lasts.
            energy = ener3;
            ener5 = 2;
            g.drawImage(jerk1, 27, 27, 20);
            // Each level adds a pair of plates 3 pixels further in on each end: left plates at 30,
            // 33 and 36, right plates at 92, 89 and 86.
            if (level == 1) {
                g.drawImage(wt1f, 30, y + 3, 20);
                g.drawImage(wt1, 92, y + 3, 20);
            } else if (level == 2) {
                g.drawImage(wt1f, 30, y + 3, 20);
                g.drawImage(wt1, 92, y + 3, 20);
                g.drawImage(wt2f, 33, y + 3, 20);
                g.drawImage(wt2, 89, y + 3, 20);
            } else if (level == 3) {
                g.drawImage(wt1f, 30, y + 3, 20);
                g.drawImage(wt1, 92, y + 3, 20);
                g.drawImage(wt2f, 33, y + 3, 20);
                g.drawImage(wt2, 89, y + 3, 20);
                g.drawImage(wt3f, 36, y + 3, 20);
                g.drawImage(wt3, 86, y + 3, 20);
            }
        } else if (f2 == 2) { //position 8 another one
            // Frame 2 is frame 1 moved 2 pixels left, a wobble before the overhead frame.
            g.drawImage(jerk1, 25, 27, 20);
            if (level == 1) {
                g.drawImage(wt1f, 28, y + 3, 20);
                g.drawImage(wt1, 90, y + 3, 20);
            } else if (level == 2) {
                g.drawImage(wt1f, 28, y + 3, 20);
                g.drawImage(wt1, 90, y + 3, 20);
                g.drawImage(wt2f, 31, y + 3, 20);
                g.drawImage(wt2, 87, y + 3, 20);
            } else if (level == 3) {
                g.drawImage(wt1f, 28, y + 3, 20);
                g.drawImage(wt1, 90, y + 3, 20);
                g.drawImage(wt2f, 31, y + 3, 20);
                g.drawImage(wt2, 87, y + 3, 20);
                g.drawImage(wt3f, 34, y + 3, 20);
                g.drawImage(wt3, 84, y + 3, 20);
            }
        } else if (f2 == 3) { //position 9
            // From the overhead frame on, POWER taps no longer count.
            Press1 = 0;
            Press2 = 0;
            // KEEP input opens once, on the first paint of this frame; from then on RIGHT and
            // LEFT alone move Press3, so only alternating taps count.
            if (Press3 == 0) {
                Press3 = 1;
            }
            // Arms overhead: the lifter is drawn 9 pixels higher and the plates at y 11, 10 pixels
            // above the first two frames.
            g.drawImage(jerk2, 27, 18, 20);
            if (level == 1) {
                g.drawImage(wt1f, 30, y - 7, 20);
                g.drawImage(wt1, 92, y - 7, 20);
            } else if (level == 2) {
                g.drawImage(wt1f, 30, y - 7, 20);
                g.drawImage(wt1, 92, y - 7, 20);
                g.drawImage(wt2f, 33, y - 7, 20);
                g.drawImage(wt2, 89, y - 7, 20);
            } else if (level == 3) {
                g.drawImage(wt1f, 30, y - 7, 20);
                g.drawImage(wt1, 92, y - 7, 20);
                g.drawImage(wt2f, 33, y - 7, 20);
                g.drawImage(wt2, 89, y - 7, 20);
                g.drawImage(wt3f, 36, y - 7, 20);
                g.drawImage(wt3, 86, y - 7, 20);
            }
        }
    }

    /**
     * Fills an xr by yr ellipse (or the arc from sa over aa degrees) centred on (xC, yC). Integer
     * halving shifts odd sizes by half a pixel: ellipse(g, 70, 117, 9, 9, ...) fills the 9x9 box
     * starting at (66, 113), and the 7-pixel inner lamp fills the box starting at (67, 114).
     */
    public void ellipse(Graphics g, int xC, int yC, int xr, int yr, int sa, int aa, int colour) {
        g.setColor(colour);
        g.fillArc(xC - xr / 2, yC - yr / 2, xr, yr, sa, aa);
    }

    /**
     * Draws one clean frame, numbered f1 + 1 and capped at 6; as in pullup the parameter is a copy
     * and paint advances the field on every eighth tick. Frames 3 to 5 are the same held squat and
     * frame 6 stands up with the bar at the shoulders. Example: field f1 0 gives frame 1, and
     * frame 6 appears at f1 5 and stays once paint clamps f1 to 6.
     */
    public void centre(Graphics g, int f1) {
        f1++;
        f3 = 0;
        if (f1 > 6) {
            f1 = 6;
        }

        if (f1 == 1) {
            // Frame 1 puts back the energy saved by the last FIRE and slows the drain to every
            // fourth tick while the clean runs.
            energy = ener3;
            ener5 = 1;
            g.drawImage(clean1, 27, 48, 20);
            if (level == 1) {
                g.drawImage(wt1f, 30, 85, 20);
                g.drawImage(wt1, 92, 85, 20);
            } else if (level == 2) {

                g.drawImage(wt1f, 30, 85, 20);
                g.drawImage(wt1, 86, 85, 20);
                g.drawImage(wt2f, 33, 85, 20);
                g.drawImage(wt2, 83, 85, 20);
            } else if (level == 3) {
                g.drawImage(wt1f, 30, 85, 20);
                g.drawImage(wt1, 86, 85, 20);
                g.drawImage(wt2f, 33, 85, 20);
                g.drawImage(wt2, 83, 85, 20);
                g.drawImage(wt3f, 36, 85, 20);
                g.drawImage(wt3, 80, 85, 20);
            }
        } else if (f1 == 2) {
            g.drawImage(clean2, 27, 52, 20);
            if (level == 1) {
                g.drawImage(wt1f, 30, 67, 20);
                g.drawImage(wt1, 92, 67, 20);
            } else if (level == 2) {
                g.drawImage(wt1f, 30, 67, 20);
                g.drawImage(wt1, 92, 67, 20);
                g.drawImage(wt2f, 33, 67, 20);
                g.drawImage(wt2, 89, 67, 20);
            } else if (level == 3) {
                g.drawImage(wt1f, 30, 67, 20);
                g.drawImage(wt1, 92, 67, 20);
                g.drawImage(wt2f, 33, 67, 20);
                g.drawImage(wt2, 89, 67, 20);
                g.drawImage(wt3f, 36, 67, 20);
                g.drawImage(wt3, 86, 67, 20);
            }
        } 
        
        else if (f1 == 3) {
            // One paint in four draws the squat with clean3 and the plates 1 pixel higher, the
            // rest with clean3a, so the held pose shakes.
            if (gt % 4 == 0) {
                g.drawImage(clean3, 27, 58, 20);
                if (level == 1) {
                    g.drawImage(wt1f, 30, 61, 20);
                    g.drawImage(wt1, 92, 61, 20);
                } else if (level == 2) {
                    g.drawImage(wt1f, 30, 61, 20);
                    g.drawImage(wt1, 92, 61, 20);
                    g.drawImage(wt2f, 33, 61, 20);
                    g.drawImage(wt2, 89, 61, 20);
                } else if (level == 3) {
                    g.drawImage(wt1f, 30, 61, 20);
                    g.drawImage(wt1, 92, 61, 20);
                    g.drawImage(wt2f, 33, 61, 20);
                    g.drawImage(wt2, 89, 61, 20);
                    g.drawImage(wt3f, 36, 61, 20);
                    g.drawImage(wt3, 86, 61, 20);
                }
            } else {
                g.drawImage(clean3a, 27, 58, 20);
                if (level == 1) {
                    g.drawImage(wt1f, 30, 62, 20);
                    g.drawImage(wt1, 92, 62, 20);
                } else if (level == 2) {
                    g.drawImage(wt1f, 30, 62, 20);
                    g.drawImage(wt1, 92, 62, 20);
                    g.drawImage(wt2f, 33, 62, 20);
                    g.drawImage(wt2, 89, 62, 20);
                } else if (level == 3) {
                    g.drawImage(wt1f, 30, 62, 20);
                    g.drawImage(wt1, 92, 62, 20);
                    g.drawImage(wt2f, 33, 62, 20);
                    g.drawImage(wt2, 89, 62, 20);
                    g.drawImage(wt3f, 36, 62, 20);
                    g.drawImage(wt3, 86, 62, 20);
                }
            }
        } 
        
        
        else if (f1 == 4) {
            if (gt % 4 == 0) {
                g.drawImage(clean3, 27, 58, 20);
                if (level == 1) {
                    g.drawImage(wt1f, 30, 61, 20);
                    g.drawImage(wt1, 92, 61, 20);
                } else if (level == 2) {
                    g.drawImage(wt1f, 30, 61, 20);
                    g.drawImage(wt1, 92, 61, 20);
                    g.drawImage(wt2f, 33, 61, 20);
                    g.drawImage(wt2, 89, 61, 20);
                } else if (level == 3) {
                    g.drawImage(wt1f, 30, 61, 20);
                    g.drawImage(wt1, 92, 61, 20);
                    g.drawImage(wt2f, 33, 61, 20);
                    g.drawImage(wt2, 89, 61, 20);
                    g.drawImage(wt3f, 36, 61, 20);
                    g.drawImage(wt3, 86, 61, 20);
                }
            } else {
                g.drawImage(clean3a, 27, 58, 20);
                if (level == 1) {
                    g.drawImage(wt1f, 30, 62, 20);
                    g.drawImage(wt1, 92, 62, 20);
                } else if (level == 2) {
                    g.drawImage(wt1f, 30, 62, 20);
                    g.drawImage(wt1, 92, 62, 20);
                    g.drawImage(wt2f, 33, 62, 20);
                    g.drawImage(wt2, 89, 62, 20);
                } else if (level == 3) {
                    g.drawImage(wt1f, 30, 62, 20);
                    g.drawImage(wt1, 92, 62, 20);
                    g.drawImage(wt2f, 33, 62, 20);
                    g.drawImage(wt2, 89, 62, 20);
                    g.drawImage(wt3f, 36, 62, 20);
                    g.drawImage(wt3, 86, 62, 20);
                }
            }
        } else if (f1 == 5) {
            if (gt % 4 == 0) {
                g.drawImage(clean3, 27, 58, 20);
                if (level == 1) {
                    g.drawImage(wt1f, 30, 61, 20);
                    g.drawImage(wt1, 92, 61, 20);
                } else if (level == 2) {
                    g.drawImage(wt1f, 30, 61, 20);
                    g.drawImage(wt1, 92, 61, 20);
                    g.drawImage(wt2f, 33, 61, 20);
                    g.drawImage(wt2, 89, 61, 20);
                } else if (level == 3) {
                    g.drawImage(wt1f, 30, 61, 20);
                    g.drawImage(wt1, 92, 61, 20);
                    g.drawImage(wt2f, 33, 61, 20);
                    g.drawImage(wt2, 89, 61, 20);
                    g.drawImage(wt3f, 36, 61, 20);
                    g.drawImage(wt3, 86, 61, 20);
                }
            } else {
                g.drawImage(clean3a, 27, 58, 20);
                if (level == 1) {
                    g.drawImage(wt1f, 30, 62, 20);
                    g.drawImage(wt1, 92, 62, 20);
                } else if (level == 2) {
                    g.drawImage(wt1f, 30, 62, 20);
                    g.drawImage(wt1, 92, 62, 20);
                    g.drawImage(wt2f, 33, 62, 20);
                    g.drawImage(wt2, 89, 62, 20);
                } else if (level == 3) {
                    g.drawImage(wt1f, 30, 62, 20);
                    g.drawImage(wt1, 92, 62, 20);
                    g.drawImage(wt2f, 33, 62, 20);
                    g.drawImage(wt2, 89, 62, 20);
                    g.drawImage(wt3f, 36, 62, 20);
                    g.drawImage(wt3, 86, 62, 20);
                }
            }
        } else if (f1 == 6) {
            // Standing with the bar at the shoulders: POWER taps stop counting.
            Press1 = 0;
            if (gt % 4 == 0) {
                g.drawImage(clean4, 27, 34, 20);
                if (level == 1) {
                    g.drawImage(wt1f, 30, 38, 20);
                    g.drawImage(wt1, 92, 38, 20);
                } else if (level == 2) {
                    g.drawImage(wt1f, 30, 38, 20);
                    g.drawImage(wt1, 92, 38, 20);
                    g.drawImage(wt2f, 33, 38, 20);
                    g.drawImage(wt2, 89, 38, 20);
                } else if (level == 3) {
                    g.drawImage(wt1f, 30, 38, 20);
                    g.drawImage(wt1, 92, 38, 20);
                    g.drawImage(wt2f, 33, 38, 20);
                    g.drawImage(wt2, 89, 38, 20);
                    g.drawImage(wt3f, 36, 38, 20);
                    g.drawImage(wt3, 86, 38, 20);
                }
            } else {
                g.drawImage(clean4a, 27, 34, 20);
                if (level == 1) {
                    g.drawImage(wt1f, 30, 39, 20);
                    g.drawImage(wt1, 92, 39, 20);
                } else if (level == 2) {
                    g.drawImage(wt1f, 30, 39, 20);
                    g.drawImage(wt1, 92, 39, 20);
                    g.drawImage(wt2f, 33, 39, 20);
                    g.drawImage(wt2, 89, 39, 20);
                } else if (level == 3) {
                    g.drawImage(wt1f, 30, 39, 20);
                    g.drawImage(wt1, 92, 39, 20);
                    g.drawImage(wt2f, 33, 39, 20);
                    g.drawImage(wt2, 89, 39, 20);
                    g.drawImage(wt3f, 36, 39, 20);
                    g.drawImage(wt3, 86, 39, 20);
                }
            }
        }
    }

    /*
     * Draws the failed-lift animation: the lifter standing, then falling,
     * with the barbell dropped on the floor.
     */
    public void lost(Graphics g, int f3) {
        // The frame is f3 + 1 capped at 2: field 0 shows the lifter standing beside the bar, any
        // higher value the fall. paint ends the attempt once the field passes 6, about 56 paints
        // after the fail.
        f3++;
        if (f3 > 2) {
            f3 = 2;
        }

        // Clearing both tap states keeps POWER and KEEP taps from counting after the fail.
        Press1 = 0;
        Press3 = 0;
        int y = 75;

        if (f3 == 1) {
            g.drawImage(stand, manx, many, 20);
            // With many at 33 or 34 the bar lies at y 105 or 106 and the plates 8 pixels above it.
            g.drawImage(rod, 25, many + y - 3, 20);
            if (level == 1) {
                g.drawImage(wt1f, 31, many + y - 8 - 3, 20);
                g.drawImage(wt1, 85, many + y - 8 - 3, 20);
            } else if (level == 2) {
                g.drawImage(wt1f, 31, many + y - 8 - 3, 20);
                g.drawImage(wt1, 85, many + y - 8 - 3, 20);
                g.drawImage(wt2f, 34, many + y - 8 - 3, 20);
                g.drawImage(wt2, 82, many + y - 8 - 3, 20);
            } else if (level == 3) {
                g.drawImage(wt1f, 31, many + y - 8 - 3, 20);
                g.drawImage(wt1, 85, many + y - 8 - 3, 20);
                g.drawImage(wt2f, 34, many + y - 8 - 3, 20);
                g.drawImage(wt2, 82, many + y - 8 - 3, 20);
                g.drawImage(wt3f, 37, many + y - 8 - 3, 20);
                g.drawImage(wt3, 79, many + y - 8 - 3, 20);
            }
        } else if (f3 == 2) {
            g.drawImage(lose, 44, 60, 20);
            g.drawImage(rod, 25, many + y - 3, 20);
            if (level == 1) {
                g.drawImage(wt1f, 31, many + y - 8 - 3, 20);
                g.drawImage(wt1, 85, many + y - 8 - 3, 20);
            } else if (level == 2) {
                g.drawImage(wt1f, 31, many + y - 8 - 3, 20);
                g.drawImage(wt1, 85, many + y - 8 - 3, 20);
                g.drawImage(wt2f, 34, many + y - 8 - 3, 20);
                g.drawImage(wt2, 82, many + y - 8 - 3, 20);
            } else if (level == 3) {
                g.drawImage(wt1f, 31, many + y - 8 - 3, 20);
                g.drawImage(wt1, 85, many + y - 8 - 3, 20);
                g.drawImage(wt2f, 34, many + y - 8 - 3, 20);
                g.drawImage(wt2, 82, many + y - 8 - 3, 20);
                g.drawImage(wt3f, 37, many + y - 8 - 3, 20);
                g.drawImage(wt3, 79, many + y - 8 - 3, 20);
            }
        }
    }

    /*
     * This function reinitialises all the states to start a new game when the
     * player loses the game or wins the game.
     */
    public void PlayAgain() {
        // Sets the same values as the end-of-attempt reset in GameCanvas.paint, except that many
        // is 33, and adds attempt 1, wt 200, flaggwinner 0 and flaggbar 0. Energy is not set here;
        // the reset that ended the last attempt already refilled it to 94.
        stnd = 1;
        manx = 44;
        many = 33;
        gt = 0;
        attempt = 1;
        menufire = 0;
        flaggwinner = 0;
        ct = 0;
        ches = 0;
        third = 0;
        wt = 200;
        Press1 = 1;
        Press2 = 0;
        Press3 = 0;
        Press4 = 0;
        vital = 0;
        f1 = 0;
        f2 = 0;
        f3 = 0;
        f4 = 0;
        flaggcoll = 0;
        flaggfire2 = 0;
        run = 0;
        strun = 0;
        ener3 = 0;
        flaggfire3 = 0;
        stvital = 0;
        ener4 = 0;
        stener5 = 0;
        ener5 = 0;
        fourth = 0;
        flaggbar = 0;
        reinitialize = 1;
    }

    /**
     * Bubble-sorts the four slots by score, highest first, moving each name with its score; equal
     * scores keep their order since only a strictly larger later score swaps. Example: {250, 230,
     * 210, 240} needs two passes of one swap each to reach {250, 240, 230, 210}, and a third pass
     * with no swap stops the loop.
     */
    public void Sorting() {


        for (int k = 0; k < scores.length; k++) {
            xch = 0;
            // h is the loop index here and hides the screen-height field h.
            for (int h = 0; h < (scores.length - k - 1); h++) {
                if (scores[h] < scores[h + 1]) {

                    temp = scores[h];
                    temp1 = names[h];
                    scores[h] = scores[h + 1];
                    names[h] = names[h + 1];
                    scores[h + 1] = temp;
                    names[h + 1] = temp1;
                    xch++;
                }
            }
            // A pass with no swap means the slots are in order, so the remaining passes are
            // skipped.
            if (xch == 0) {
                break;
            }
        }
    }

    public void commandAction(Command c, Displayable d) {


        // Exit works as Back on the online prompt and as No on the submit prompt; on other screens
        // this method does nothing with it.
        if (c == cmExit) {
            if (screen == 6) {
                screen = 2;
                fire = 0;
            }
            if (screen == 13) {
                yes = false;
                // No still puts the best weight in slot 3. If it is no higher than any of the top
                // three, the menu returns and nothing is saved; otherwise the name form opens so
                // it joins the table, with yes false so no upload follows. Example: top three 250,
                // 230, 210 and storewt 215: 215 is above 210, so the form opens.
                scores[3] = storewt;
                if ((storewt <= scores[0]) && (storewt <= scores[1]) && (storewt <= scores[2])) {
                    screen = 2;
                    display.setCurrent(intro);
                } else {
                    nameForm = new Entername(this);
                    display.setCurrent(nameForm);


                }
            }
        } else if (c == cmStart) {

            // Continue on the online prompt: a new ShowScore with cnt 1 starts its fetch on the
            // ticks that follow, and screen 12 sends those ticks to it.
            if (screen == 6) {
                shwScr = new ShowScore(this);
                shwScr.cnt = 1;
                display.setCurrent(shwScr);
                screen = 12;
            }

            // Yes on the submit prompt opens the name form whatever the score and marks the entry
            // for online submission.
            if (screen == 13) {
                nameForm = new Entername(this);
                display.setCurrent(nameForm);
                yes = true;
            }


            // On the splash, title and menu screens the start command acts as FIRE. Intro.scroll
            // handles it on the next tick.
            if (screen <= 2) {


                if (fire == 0) {
                    fire = 1;
                }
            } else if (screen == 15) {


                // From game over the code moves to the menu; the display is not changed here.
                screen = 2;
            }
        } else if (c == cmMenu) {
            // Leaves the game with the attempt as it is; the hand-over to the game zeroes
            // gamePaint when it is entered again.
            screen = 2;
            display.setCurrent(intro);
        }
    }

    /**
     * Gameover's constructor sets screen 15, clears game and sets gameend before the canvas is
     * made current.
     */
    public void End() {
        gameover = new Gameover(this);
        display.setCurrent(gameover);
    }

    /**
     * Parses the saved table into the four slots, finding each field by the first occurrence of
     * its delimiter. Example: P@250/Q*230~R^210(S)200 gives names P, Q, R, S and scores 250, 230,
     * 210, 200. Any exception, from a null string, a missing delimiter or a bad number, is printed
     * and stops parsing; slots already read keep the new values and the rest keep their defaults.
     */
    void restartGame(String gameSettings) {
        try {

            names[0] = gameSettings.substring(0, gameSettings.indexOf('@'));
            scores[0] = Integer.parseInt(gameSettings.substring(gameSettings.indexOf('@') + 1, gameSettings.indexOf('/')));
            names[1] = gameSettings.substring(gameSettings.indexOf('/') + 1, gameSettings.indexOf('*'));
            scores[1] = Integer.parseInt(gameSettings.substring(gameSettings.indexOf('*') + 1, gameSettings.indexOf('~')));
            names[2] = gameSettings.substring(gameSettings.indexOf('~') + 1, gameSettings.indexOf('^'));
            scores[2] = Integer.parseInt(gameSettings.substring(gameSettings.indexOf('^') + 1, gameSettings.indexOf('(')));
            names[3] = gameSettings.substring(gameSettings.indexOf('(') + 1, gameSettings.indexOf(')'));
            // The last score runs to the end of the string.
            scores[3] = Integer.parseInt(gameSettings.substring(gameSettings.indexOf(')') + 1, gameSettings.length()));

        } catch (Exception e) {
            System.out.println("Here is an exception in reading Game settings" + e);
        }


    }

    /**
     * The saved table is loaded before anything is shown, so the Top Score screen starts from it.
     * A resume after pauseApp finds a screen already set and goes on where it was, with the timer
     * and players that the first start made.
     */
    public void startApp() {
        if (display.getCurrent() != null) {
            return;
        }
        store = SaveGame.getGameData();


        restartGame(store);


        // A failure skips the rest of this block, leaving that player and the later ones null;
        // each later use of a player sits inside a catch-all block, so a missing tune only means
        // silence.
        try {
            intros = Manager.createPlayer(getClass().getResourceAsStream("/intros.mid"), "audio/midi");
            intros.prefetch();
            intros.realize();
            power = Manager.createPlayer(getClass().getResourceAsStream("/power.mid"), "audio/midi");
            power.prefetch();
            power.realize();
            win = Manager.createPlayer(getClass().getResourceAsStream("/win.mid"), "audio/midi");
            win.prefetch();
            win.realize();
            over = Manager.createPlayer(getClass().getResourceAsStream("/over.mid"), "audio/midi");
            over.prefetch();
            over.realize();

        } catch (IOException e) {
            System.out.println("" + e);
        } catch (MediaException e) {
            System.out.println("" + e);
        }


        // One catch covers every image: a file that fails to load leaves it and every image after
        // it null.
        try {
            imgintro = Image.createImage("/intro.png");
            back = Image.createImage("/bg.png");
            pos1 = Image.createImage("/3.png");
            pos1a = Image.createImage("/3a.png");
            clean1 = Image.createImage("/4.png");
            clean2 = Image.createImage("/5.png");
            clean3 = Image.createImage("/6.png");
            clean3a = Image.createImage("/6a.png");
            clean4 = Image.createImage("/7.png");
            clean4a = Image.createImage("/7a.png");
            jerk1 = Image.createImage("/8a.png");
            jerk2 = Image.createImage("/9.png");
            rod = Image.createImage("/rod.png");
            lose = Image.createImage("/lose.png");
            wt1 = Image.createImage("/wt1.png");
            wt2 = Image.createImage("/wt2.png");
            wt3 = Image.createImage("/wt3.png");
            stand = Image.createImage("/1.png");
            aup = Image.createImage("/aup.png");
            adown = Image.createImage("/adown.png");
            aright = Image.createImage("/aright.png");
            aleft = Image.createImage("/aleft.png");
            wt1f = Image.createImage("/wt1h.png");
            wt2f = Image.createImage("/wt2h.png");
            wt3f = Image.createImage("/wt3h.png");
            win1 = Image.createImage("/win1.png");
            win2 = Image.createImage("/win2.png");
        } catch (Exception ex) {
        }

        // Start at the splash with the first menu item highlighted and sound on.
        screen = 0;
        count = 0;
        up = 0;
        down = 0;


        fire = 0;
        sound = 0;
        selectx = 0;
        selecty = 30;
        selectno = 1;
        menuItem = 1;

        // First tick at once, then every 70 ms; from here on each scroll runs on the timer thread.
        timer.schedule(mover, 0, 70);

        display.setCurrent(intro);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    /**
     * Timer task that ticks the screen that screen names. The value 10 is the game, 11 score
     * submission and 12 the online table; these need gameCanvas, subPts and shwScr to be set. Every
     * other value, including game over (15), ticks the intro canvas.
     */
    static class FieldMover extends TimerTask {

        private final WeightLifting_SE1 owner;

        FieldMover(WeightLifting_SE1 owner) {
            this.owner = owner;
        }

        /**
         * An unchecked exception escaping any scroll ends java.util.Timer's thread, after which no
         * screen is ticked again.
         */
        public void run() {

            if (owner.screen == 10) {
                owner.gameCanvas.scroll();
            } else if (owner.screen == 11) {
                owner.subPts.scroll();
            } else if (owner.screen == 12) {
                owner.shwScr.scroll();
            } else {
                owner.intro.scroll();
            }



        }
    }

    /**
     * One canvas for every non-game screen, selected by screen: 0 splash, 1 title, 2 menu, 3 game
     * text, 4 how to play, 5 top scores, 6 online table prompt, 7 about, 8 exit, 10 hand-over to
     * the game, 13 submit prompt.
     */
    public static class Intro extends Canvas {

        private final WeightLifting_SE1 owner;

        public Intro(WeightLifting_SE1 owner) {
            this.owner = owner;
        }

        /**
         * Draws the screen that screen names, and some branches also change state: the splash
         * moves to the title, 8 exits the MIDlet and 10 hands the display to the game canvas.
         */
        public void paint(Graphics g) {

            // count grows on every intro paint, but only the splash reads it and sets it back to
            // 0.
            owner.count++;
            if (owner.screen == 0) {  // splash screen with loading bar
                g.setColor(255, 0, 0);
                g.fillRect(0, 0, owner.w, owner.h);
                g.setColor(0, 0, 0);
                // Example: at count 21 the bar is 105 pixels wide, filling the 105-pixel outline,
                // and the title follows.
                g.fillRect(12, 118, owner.count * 5, 5);
                g.setColor(255, 180, 0);
                g.drawRect(12, 118, 105, 5);
                g.setColor(255, 255, 255);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("Brought to you by", owner.w / 2, 30, 17);
                g.drawString("Playfield", owner.w / 2, 45, 17);
                // After about 21 ticks of splash the title comes up with titleShown cleared, so
                // FIRE only moves on once the title has been drawn.
                if (owner.count > 20) {
                    owner.screen = 1;
                    owner.count = 0;
                    owner.titleShown = 0;

                    try {
                        // The intro tune starts as the title appears; unlike the other tunes it is
                        // not gated by the sound setting, and any player error is ignored.
                        owner.intros.stop();

                        owner.intros.start();
                    } catch (Exception e) {
                    }
                }
            } else if (owner.screen == 1) {

                g.setColor(0, 0, 0);
                g.fillRect(0, 0, owner.w, owner.h);
                g.drawImage(owner.imgintro, 0, 0, 20);
                g.setColor(255, 255, 255);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("Press 5 to Continue", owner.w / 2, owner.h - 14, 17);

                // titleShown = 5 marks the title as shown; scroll then sends the next FIRE to the
                // menu.
                owner.titleShown = 5;

            } else if (owner.screen == 2) {
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, owner.w, owner.h);
                // Resetting page here makes each text screen open at its first page.
                owner.page = 0;
                g.drawImage(owner.imgintro, 0, 0, 20);
                g.setColor(255, 255, 255);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                int u = 115;
                // The side arrows blink off when mt is a multiple of 6.
                if (owner.mt % 6 != 0) {
                    g.drawImage(owner.aright, 120, u + 1, 20);
                    g.drawImage(owner.aleft, 8, u + 1, 20);
                }

                if (owner.menuItem == 1) {
                    if (owner.gameend == 1) {
                        g.drawString("Play Again", owner.w / 2, u, 17);
                    } else if (owner.game == 1) {
                        g.drawString("Continue2play", owner.w / 2, u, 17);
                    } else {
                        g.drawString("Start2play", owner.w / 2, u, 17);
                    }
                } else if (owner.menuItem == 2) {
                    g.drawString("Game2play", owner.w / 2, u, 17);
                } else if (owner.menuItem == 3) {
                    g.drawString("How2play", owner.w / 2, u, 17);
                } else if (owner.menuItem == 4) {
                    if (owner.sound == 0) {
                        g.drawString("Sound(on)", owner.w / 2, u, 17);
                    } else {
                        g.drawString("Sound(off)", owner.w / 2, u, 17);
                    }

                } else if (owner.menuItem == 5) {
                    g.drawString("Top Score", owner.w / 2, u, 17);
                } else if (owner.menuItem == 6) {
                    // Any earlier online table form is dropped while this item is highlighted;
                    // confirming on screen 6 builds a new one.
                    owner.shwScr = null;
                    g.drawString("Hall of Fame", owner.w / 2, u, 17);
                } else if (owner.menuItem == 7) {
                    g.drawString("About", owner.w / 2, u, 17);
                } else if (owner.menuItem == 8) {
                    g.drawString("Exit", owner.w / 2, u, 17);
                }
            } else if (owner.screen == 3) {
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, owner.w, owner.h);
                g.setColor(255, 204, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("©Playfield", owner.w / 2, owner.h - 12, 17);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                // page stays within 0 to 3 here, kept there by keyPressed.
                if (owner.page == 0) {

                    g.drawString("Game2play ", getWidth() / 2, 35, 17);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("It’s time to let ", 5, 50, Graphics.LEFT | Graphics.TOP);
                    g.drawString("those muscles ", 5, 60, Graphics.LEFT | Graphics.TOP);
                    g.drawString("rip.", 5, 70, Graphics.LEFT | Graphics.TOP);
                    g.drawString("Bring your ‘A’ ", 5, 80, Graphics.LEFT | Graphics.TOP);
                    g.drawString("game and show ", 5, 90, Graphics.LEFT | Graphics.TOP);
                    g.drawImage(owner.adown, owner.w / 2, 107, 20);
                } else if (owner.page == 1) {
                    g.drawImage(owner.aup, owner.w / 2, 32, 20);
                    g.drawString("us how much you ", 5, 50, Graphics.LEFT | Graphics.TOP);
                    g.drawString("can lift in this ", 5, 60, Graphics.LEFT | Graphics.TOP);
                    g.drawString("extreme competition.", 5, 70, Graphics.LEFT | Graphics.TOP);
                    g.drawString("Select the weight ", 5, 80, Graphics.LEFT | Graphics.TOP);
                    g.drawString("you want to lift", 5, 90, Graphics.LEFT | Graphics.TOP);
                    g.drawImage(owner.adown, owner.w / 2, 107, 20);
                } else if (owner.page == 2) {
                    g.drawImage(owner.aup, owner.w / 2, 32, 20);
                    g.drawString("and go. You only ", 5, 50, Graphics.LEFT | Graphics.TOP);
                    g.drawString("get 3 attempts for", 5, 60, Graphics.LEFT | Graphics.TOP);
                    g.drawString("a successful lift. ", 5, 70, Graphics.LEFT | Graphics.TOP);
                    g.drawString("The world record ", 5, 80, Graphics.LEFT | Graphics.TOP);
                    g.drawString("is held at 263 kgs.", 5, 90, Graphics.LEFT | Graphics.TOP);
                    g.drawImage(owner.adown, owner.w / 2, 107, 20);
                } else if (owner.page == 3) {
                    g.drawImage(owner.aup, owner.w / 2, 32, 20);
                    g.drawString(" Think you can", 5, 50, Graphics.LEFT | Graphics.TOP);
                    g.drawString(" beat that? ", 5, 60, Graphics.LEFT | Graphics.TOP);
                }
            } else if (owner.screen == 4) {
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, owner.w, owner.h);
                g.setColor(255, 204, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("©Playfield", owner.w / 2, owner.h - 12, 17);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                if (owner.page == 0) {

                    g.drawString("How2play", getWidth() / 2, 35, 17);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("Watch the GREEN ", 2, 50, Graphics.LEFT | Graphics.TOP);
                    g.drawString("energy bar below, you", 2, 60, Graphics.LEFT | Graphics.TOP);
                    g.drawString("have to lift the", 2, 70, Graphics.LEFT | Graphics.TOP);
                    g.drawString("weight before you ", 2, 80, Graphics.LEFT | Graphics.TOP);
                    g.drawString("run out of energy.", 2, 90, Graphics.LEFT | Graphics.TOP);
                    g.drawImage(owner.adown, owner.w / 2, 107, 20);
                } else if (owner.page == 1) {
                    g.drawImage(owner.aup, owner.w / 2, 32, 20);

                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

                    g.drawString("Weightlifting", 2, 50, Graphics.LEFT | Graphics.TOP);
                    g.drawString("involves 3 stages:", 2, 60, Graphics.LEFT | Graphics.TOP);
                    g.drawString("During the 1st stage,", 2, 70, Graphics.LEFT | Graphics.TOP);
                    g.drawString("the Clean stage,", 2, 80, Graphics.LEFT | Graphics.TOP);
                    g.drawString("alternate between keys", 2, 90, Graphics.LEFT | Graphics.TOP);
                    g.drawImage(owner.adown, owner.w / 2, 107, 20);
                } else if (owner.page == 2) {
                    g.drawImage(owner.aup, owner.w / 2, 32, 20);

                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("4 and 6 quickly for", 2, 50, Graphics.LEFT | Graphics.TOP);
                    g.drawString("power.", 2, 60, Graphics.LEFT | Graphics.TOP);
                    g.drawString("Press 5, when the ", 2, 70, Graphics.LEFT | Graphics.TOP);
                    g.drawString("“OK” light is", 2, 80, Graphics.LEFT | Graphics.TOP);
                    g.drawString("illuminated to lift.", 2, 90, Graphics.LEFT | Graphics.TOP);
                    g.drawImage(owner.adown, owner.w / 2, 107, 20);
                } else if (owner.page == 3) {
                    g.drawImage(owner.aup, owner.w / 2, 32, 20);

                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("the barbell higher.", 2, 50, Graphics.LEFT | Graphics.TOP);
                    g.drawString("", 2, 60, Graphics.LEFT | Graphics.TOP);
                    g.drawString("During the 2nd stage,", 2, 70, Graphics.LEFT | Graphics.TOP);
                    g.drawString("the ‘Jerk’ action,", 2, 80, Graphics.LEFT | Graphics.TOP);
                    g.drawString("Press 5, when the", 2, 90, Graphics.LEFT | Graphics.TOP);
                    g.drawImage(owner.adown, owner.w / 2, 107, 20);
                } else if (owner.page == 4) {
                    g.drawImage(owner.aup, owner.w / 2, 32, 20);

                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("JERK bar is green", 2, 50, Graphics.LEFT | Graphics.TOP);
                    g.drawString("in colour. Pressing", 2, 60, Graphics.LEFT | Graphics.TOP);
                    g.drawString("5 at any other", 2, 70, Graphics.LEFT | Graphics.TOP);
                    g.drawString("point of time ", 2, 80, Graphics.LEFT | Graphics.TOP);
                    g.drawString("results in a ", 2, 90, Graphics.LEFT | Graphics.TOP);
                    g.drawImage(owner.adown, owner.w / 2, 107, 20);
                } else if (owner.page == 5) {
                    g.drawImage(owner.aup, owner.w / 2, 32, 20);

                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("failure to lift ", 2, 50, Graphics.LEFT | Graphics.TOP);
                    g.drawString("the weight. ", 2, 60, Graphics.LEFT | Graphics.TOP);
                    g.drawString("In the 3rd stage,", 2, 70, Graphics.LEFT | Graphics.TOP);
                    g.drawString("the Keep stage, ", 2, 80, Graphics.LEFT | Graphics.TOP);
                    g.drawString("alternately for ", 2, 90, Graphics.LEFT | Graphics.TOP);
                    g.drawImage(owner.adown, owner.w / 2, 107, 20);
                } else if (owner.page == 6) {
                    g.drawImage(owner.aup, owner.w / 2, 32, 20);

                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("power to KEEP the", 2, 50, Graphics.LEFT | Graphics.TOP);
                    g.drawString("barbell held high. ", 2, 60, Graphics.LEFT | Graphics.TOP);
                    g.drawString("You tap 4 and 6", 2, 70, Graphics.LEFT | Graphics.TOP);
                    g.drawString("have to hold the", 2, 80, Graphics.LEFT | Graphics.TOP);
                    g.drawString("barbell up for 3.", 2, 90, Graphics.LEFT | Graphics.TOP);
                    g.drawImage(owner.adown, owner.w / 2, 107, 20);
                } else if (owner.page == 7) {
                    g.drawImage(owner.aup, owner.w / 2, 32, 20);

                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("seconds to  ", 2, 50, Graphics.LEFT | Graphics.TOP);
                    g.drawString("successfully", 2, 60, Graphics.LEFT | Graphics.TOP);
                    g.drawString(" lift the weight.", 2, 70, Graphics.LEFT | Graphics.TOP);
                    g.drawString("", 2, 80, Graphics.LEFT | Graphics.TOP);
                    g.drawString("", 2, 90, Graphics.LEFT | Graphics.TOP);

                }
            } else if (owner.screen == 5) {
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, owner.w, owner.h);
                g.setColor(255, 255, 255);

                g.drawString("Top Score", getWidth() / 2, 5, 17);
                g.setColor(255, 255, 255);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("Name", 10, 25, Graphics.LEFT | Graphics.TOP);
                g.drawString("Kgs", 80, 25, Graphics.LEFT | Graphics.TOP);
                g.setColor(255, 204, 0);
                g.drawString("©Playfield", owner.w / 2, owner.h - 12, 17);
                g.drawString("1", 1, 40, Graphics.LEFT | Graphics.TOP);
                g.drawString("2", 1, 50, Graphics.LEFT | Graphics.TOP);

                g.drawString("3", 1, 60, Graphics.LEFT | Graphics.TOP);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                // Only the first three slots are listed; slot 3, the lowest after sorting, is left
                // out.
                for (int i = 0; i < owner.scores.length - 1; i++) {

                    // Rows sit 10 pixels apart from y 40, with names at x 12 and kilograms at x
                    // 80.
                    g.drawString("" + owner.names[i], 12, i * 10 + 40, Graphics.LEFT | Graphics.TOP);
                    g.drawString("" + owner.scores[i], 80, i * 10 + 40, Graphics.LEFT | Graphics.TOP);
                }

            } else if (owner.screen == 6) {
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, owner.w, owner.h);
                g.setColor(255, 204, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                g.drawString("Hall of Fame", getWidth() / 2, 12, 17);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                g.drawString("Top 10 Scores", owner.w / 2, 29, 17);
                g.drawString("Downloading data may", owner.w / 2, 41, 17);
                g.drawString("take some time.", owner.w / 2, 53, 17);
                g.drawString("Note- This function is", owner.w / 2, 65, 17);
                g.drawString("available only with", owner.w / 2, 77, 17);
                g.drawString("compatible handsets &", owner.w / 2, 89, 17);
                g.drawString("operator networks", owner.w / 2, 101, 17);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                // These are drawn labels only: * or the start command continues, # or the exit
                // command goes back.
                g.drawString("Back", getWidth() - 4, getHeight() - 12, Graphics.RIGHT | Graphics.TOP);
                g.drawString("Continue", 2, getHeight() - 12, Graphics.LEFT | Graphics.TOP);



            } else if (owner.screen == 7) {
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, owner.w, owner.h);
                g.setColor(255, 204, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("About", owner.w / 2, 35, 17);
                g.drawString("Copyright © ", 3, 47, Graphics.LEFT | Graphics.TOP);
                g.drawString("Playfield Ltd.", 3, 57, Graphics.LEFT | Graphics.TOP);
                g.drawString("For any enquiries,", 3, 67, Graphics.LEFT | Graphics.TOP);
                g.drawString("send an email to ", 3, 77, Graphics.LEFT | Graphics.TOP);
                g.drawString("games@playfield.example", 3, 87, Graphics.LEFT | Graphics.TOP);
                g.drawString("Visit us at", 3, 97, Graphics.LEFT | Graphics.TOP);
                g.drawString("www.playfield.example", 3, 107, Graphics.LEFT | Graphics.TOP);

            } else if (owner.screen == 8) {
                // Reaching screen 8 ends the MIDlet from inside paint.
                owner.destroyApp(false);
                owner.notifyDestroyed();
            } else if (owner.screen == 10) {
                // Zeroed so that GameCanvas.scroll does not see a hidden canvas with two paints
                // counted and pause the game during the switch.
                owner.gamePaint = 0;
                // A finished game starts over here; otherwise the game resumes with its fields as
                // they were left.
                if (owner.gameend == 1) {
                    owner.PlayAgain();
                    owner.gameend = 0;
                }

                owner.display.setCurrent(owner.gameCanvas);
            } else if (owner.screen == 13) {

                g.setColor(0xfed456);

                g.fillRect(0, 0, getWidth(), getHeight());
                g.setColor(0x000080);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

                g.drawString("Wanna compete with", owner.w / 2, 29, 17);
                g.drawString("other gamers? Submit", owner.w / 2, 41, 17);
                g.drawString("your score now...", owner.w / 2, 53, 17);
                g.drawString("Note- This function is", owner.w / 2, 65, 17);
                g.drawString("available only with", owner.w / 2, 77, 17);
                g.drawString("compatible handsets &", owner.w / 2, 89, 17);
                g.drawString("operator networks", owner.w / 2, 101, 17);

                // Drawn labels: * or the start command means Yes, # or the exit command means No.
                g.drawString("Yes", 5, getHeight() - 10, Graphics.LEFT | Graphics.TOP);
                g.drawString("No", getWidth() - 15, getHeight() - 10, Graphics.LEFT | Graphics.TOP);


            }



        }

        public void scroll() {

            // Handles one pending FIRE per tick and moves between screens by the pair (screen,
            // menuItem); a FIRE that matches no pair stays pending. The first branch needs only
            // titleShown == 5, which holds only while the title screen is up.
            if (owner.fire == 1 && owner.titleShown == 5) {
                owner.screen = 2;
                owner.titleShown = 0;



                owner.fire = 0;
            } else if (owner.fire == 1 && owner.screen == 2 && owner.menuItem == 1) {
                owner.screen = 10;

                owner.fire = 0;
            } else if (owner.fire == 1 && owner.screen == 2 && owner.menuItem == 2) {
                owner.screen = 3;


                owner.fire = 0;
            } else if (owner.fire == 1 && owner.screen == 3 && owner.menuItem == 2) {
                owner.screen = 2;

                owner.fire = 0;
            } else if (owner.fire == 1 && owner.screen == 2 && owner.menuItem == 3) {
                owner.screen = 4;

                owner.fire = 0;
            } else if (owner.fire == 1 && owner.screen == 4 && owner.menuItem == 3) {
                owner.screen = 2;

                owner.fire = 0;
            } else if (owner.fire == 1 && owner.screen == 2 && owner.menuItem == 4 && owner.sound == 0) {

                // The two sound branches form an else-if pair, so one FIRE flips the setting once.
                owner.sound = 1;

                owner.fire = 0;
            } else if (owner.fire == 1 && owner.screen == 2 && owner.menuItem == 4 && owner.sound == 1) {


                owner.sound = 0;


                owner.fire = 0;
            } else if (owner.fire == 1 && owner.screen == 2 && owner.menuItem == 5) {
                owner.screen = 5;

                owner.fire = 0;


            } else if (owner.fire == 1 && owner.screen == 5 && owner.menuItem == 5) {
                owner.screen = 2;

                owner.fire = 0;
            } else if (owner.fire == 1 && owner.screen == 2 && owner.menuItem == 6) {
                owner.screen = 6;

                owner.fire = 0;
            } else if (owner.fire == 1 && owner.screen == 6 && owner.menuItem == 6) {

                // FIRE on the online prompt is used up without moving; only * or the start command
                // starts the fetch.
                owner.fire = 0;
            } else if (owner.fire == 1 && owner.screen == 2 && owner.menuItem == 7) {
                owner.screen = 7;

                owner.fire = 0;
            } else if (owner.fire == 1 && owner.screen == 6 && owner.menuItem == 7) {
                owner.screen = 2;

                owner.fire = 0;
            } else if (owner.fire == 1 && owner.screen == 2 && owner.menuItem == 8) {
                owner.screen = 8;

                owner.fire = 0;
            } else if (owner.fire == 1 && owner.screen == 7 && owner.menuItem == 7) {
                owner.screen = 2;

                owner.fire = 0;
            }


            // repaint only queues a paint, which runs later on the UI thread.
            this.repaint();

            // mt drives the menu arrow blink in paint.
            owner.mt++;
        }

        public void keyPressed(int key) {
            // LEFT and RIGHT step the menu through 1..8 with wrap-around. UP and DOWN page the text
            // screens within 0..3 and 0..7, matching the pages drawn in paint.
            switch (getGameAction(key)) {

                case UP:
                    if (owner.screen == 3) {
                        owner.page--;
                        if (owner.page <= 0) {
                            owner.page = 0;
                        }

                    }

                    if (owner.screen == 4) {
                        owner.page--;
                        if (owner.page <= 0) {
                            owner.page = 0;
                        }

                    }



                    break;
                case LEFT:


                    if (owner.screen == 2) {
                        owner.menuItem--;
                        if (owner.menuItem < 1) {
                            owner.menuItem = 8;
                        }
                        owner.mt = 0;

                    }



                    break;
                case RIGHT:


                    if (owner.screen == 2) {
                        owner.menuItem++;
                        if (owner.menuItem > 8) {
                            owner.menuItem = 1;
                        }
                        owner.mt = 0;

                    }


                    break;

                case DOWN:

                    if (owner.screen == 3) {
                        owner.page++;
                        if (owner.page >= 3) {
                            owner.page = 3;


                        }

                    }

                    if (owner.screen == 4) {
                        owner.page++;
                        if (owner.page >= 7) {
                            owner.page = 7;


                        }

                    }


                    break;
                case FIRE:


                    if (owner.fire == 0) {
                        owner.fire = 1;
                    }

                    break;

                default:
                    // * opens the online table from its prompt and the name form from the submit
                    // prompt, as the start command does.
                    if (key == KEY_STAR) {
                        if (owner.screen == 6) {
                            owner.shwScr = new ShowScore(owner);
                            owner.shwScr.cnt = 1;
                            owner.display.setCurrent(owner.shwScr);
                            owner.screen = 12;
                        }

                        if (owner.screen == 13) {
                            owner.nameForm = new Entername(owner);
                            owner.display.setCurrent(owner.nameForm);
                            owner.yes = true;
                        }



                        // * also acts as FIRE on every other intro screen. After the two
                        // prompts' "Yes" above no FIRE is left pending, as with cmStart, since it
                        // would open a menu item once the menu returns.
                        if (owner.fire == 0 && owner.screen != 12 && owner.screen != 13) {
                            owner.fire = 1;
                        }
                    } else if (key == KEY_POUND) {
                        // # mirrors the exit command: Back on the online prompt, and No on the
                        // submit prompt with the same table test.
                        if (owner.screen == 6) {
                            owner.screen = 2;
                            owner.fire = 0;
                        }
                        if (owner.screen == 13) {
                            owner.yes = false;
                            owner.scores[3] = owner.storewt;
                            if ((owner.storewt <= owner.scores[0]) && (owner.storewt <= owner.scores[1]) && (owner.storewt <= owner.scores[2])) {
                                owner.screen = 2;
                                owner.display.setCurrent(owner.intro);
                            } else {
                                owner.nameForm = new Entername(owner);
                                owner.display.setCurrent(owner.nameForm);


                            }
                        }
                    }


                    break;
            }
        }
    }

    /**
     * Game screen whose paint both draws and advances the lift in a fixed order: weight chooser,
     * level, stage logic and poses, the success and failure endings, FIRE captures, the JERK bar,
     * bar drain, the POWER and KEEP bars with their lamps, the energy bar, and last the
     * end-of-attempt reset. Key handlers only set fields, which the next paint reads.
     */
    public static class GameCanvas extends Canvas {

        private final WeightLifting_SE1 owner;

        /**
         * Runs inside the MIDlet's constructor; besides the first-game defaults it supplies w and
         * h for every canvas from this canvas's size.
         */
        public GameCanvas(WeightLifting_SE1 owner) {
            this.owner = owner;
            owner.highscorecheck = true;
            owner.highscoretext = false;
            owner.w = getWidth();
            owner.h = getHeight();
            owner.level = 1;
            owner.manx = 44;
            owner.many = 33;
            owner.menufire = 0;
            owner.gt = 0;
            owner.stnd = 1;
            owner.f1 = 0;
            // The first attempt starts with 92 pixels of energy; later attempts get 94 from the
            // reset in paint.
            owner.energy = 92;
            owner.Press1 = 1;
            owner.Press2 = 0;
            owner.fire = 0;
            owner.vital = 0;
            owner.f2 = 0;
            owner.f3 = 0;
            owner.ches = 0;
            owner.flaggcoll = 0;
            owner.reinitialize = 1;
            owner.flaggfire2 = 0;
            owner.strun = 0;
            owner.run = 0;
            owner.ener3 = 0;
            owner.flaggfire3 = 0;
            owner.stvital = 0;

            owner.ener4 = 0;

            owner.stener5 = 0;
            owner.ener5 = 0;
            owner.fourth = 0;
            owner.wt = 200;
            owner.attempt = 1;
        }

        public void paint(Graphics g) {

            if (owner.checkPause == false) {
                // Marks a game in progress, so the menu offers Continue2play.
                owner.game = 1;

                if (owner.reinitialize == 1) {
                    g.drawImage(owner.back, 0, 0, 20);
                    // Until FIRE starts the lift, a weight chooser covers the background.
                    if (owner.menufire != 1) {
                        g.fillRect(0, 0, owner.w, owner.h);
                        int y = 20;
                        if (owner.gmt % 6 != 0) {
                            // The left arrow is hidden at 200 and the right arrow at 320, the
                            // ends where LEFT and RIGHT cannot move. Both blink off on every
                            // sixth tick of gmt.
                            if (owner.wt != 320) {
                                g.drawImage(owner.aright, 100, y, 20);
                            }
                            if (owner.wt != 200) {
                                g.drawImage(owner.aleft, 28, y, 20);
                            }
                        }

                        g.setColor(255, 255, 255);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                        g.drawString("" + owner.wt, owner.w / 2, y, 17);

                        g.setColor(255, 255, 255);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                        g.drawString("Select Weight to Lift", owner.w / 2, 5, 17);

                        g.setColor(255, 255, 255);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                        g.drawString("Attempt" + owner.attempt, owner.w / 2, 37, 17);
                        // From the second attempt on, the chooser reports how the last attempt
                        // went; Congrats names storewt, the best weight so far, which can differ
                        // from the last attempt's weight.
                        if (owner.attempt > 1) {
                            if ((owner.storewt > 0 && (owner.attempt == 2 || owner.attempt == 3)) && owner.flaggwinner == 1) {
                                g.drawString("Congrats", owner.w / 2, 60, 17);
                                g.drawString("You lifted " + owner.storewt + " kgs.", owner.w / 2, 72, 17);
                            } else {
                                g.drawString("Not enough power", owner.w / 2, 60, 17);
                                g.drawString("in there!", owner.w / 2, 72, 17);
                                g.drawString("Try harder", owner.w / 2, 84, 17);

                            }
                        }
                        g.setColor(255, 255, 255);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                        g.drawString("Press 5", owner.w / 2, owner.h - 12, 17);
                    }

                    // Weight picks the plate pairs: 200 to 230 kg one, 235 to 260 two, 265 to 320
                    // three. Example: 245 kg gives level 2.
                    if (owner.wt >= 200 && owner.wt <= 230) {

                        owner.level = 1;
                    } else if (owner.wt > 230 && owner.wt <= 260) {

                        owner.level = 2;
                    } else if (owner.wt > 260 && owner.wt <= 320) {

                        owner.level = 3;
                    }
                    // gt goes from 100 straight to 0, so a test such as gt % 25 == 0 or gt % 5 ==
                    // 0 holds on two paints in a row around the wrap.
                    owner.gt++;
                    if (owner.gt > 100) {
                        owner.gt = 0;
                    }

//2 is after stand is completed

                    if (owner.stnd == 1 && owner.menufire == 1) {
                        g.drawImage(owner.stand, owner.manx, owner.many, 20);
                        // Stage 1 waits after FIRE until gt next hits a multiple of 25, about 25
                        // paints at most; before FIRE nothing in this chain is drawn.
                        if (owner.gt % 25 == 0) {
                            owner.stnd++;
                        }
                    } else if (owner.stnd == 2 && owner.flaggcoll != 1) {


                        // On gt 20 to 22, 40 to 42, 60 to 62 and 80 to 82 the lifter shows the
                        // first clean pose for three paints, a strain twitch every 20 ticks.
                        if (owner.gt != 20
                                && owner.gt != 21
                                && owner.gt != 22
                                && owner.gt != 40
                                && owner.gt != 41
                                && owner.gt != 42
                                && owner.gt != 60
                                && owner.gt != 61
                                && owner.gt != 62
                                && owner.gt != 80
                                && owner.gt != 81
                                && owner.gt != 82) {
                            g.drawImage(owner.pos1, 27, 56, 20);
                            if (owner.level == 1) {
                                g.drawImage(owner.wt1f, 30, 85, 20);
                                g.drawImage(owner.wt1, 92, 85, 20);
                            } else if (owner.level == 2) {
                                g.drawImage(owner.wt1f, 30, 85, 20);
                                g.drawImage(owner.wt1, 92, 85, 20);
                                g.drawImage(owner.wt2f, 33, 85, 20);
                                g.drawImage(owner.wt2, 89, 85, 20);
                            } else if (owner.level == 3) {
                                g.drawImage(owner.wt1f, 30, 85, 20);
                                g.drawImage(owner.wt1, 92, 85, 20);
                                g.drawImage(owner.wt2f, 33, 85, 20);
                                g.drawImage(owner.wt2, 89, 85, 20);
                                g.drawImage(owner.wt3f, 36, 85, 20);
                                g.drawImage(owner.wt3, 86, 85, 20);
                            }
                        } else {
                            g.drawImage(owner.clean1, 27, 48, 20);
                            if (owner.level == 1) {
                                g.drawImage(owner.wt1f, 30, 85, 20);
                                g.drawImage(owner.wt1, 92, 85, 20);
                            } else if (owner.level == 2) {
                                g.drawImage(owner.wt1f, 30, 85, 20);
                                g.drawImage(owner.wt1, 92, 85, 20);
                                g.drawImage(owner.wt2f, 33, 85, 20);
                                g.drawImage(owner.wt2, 89, 85, 20);
                            } else if (owner.level == 3) {
                                g.drawImage(owner.wt1f, 30, 85, 20);
                                g.drawImage(owner.wt1, 92, 85, 20);
                                g.drawImage(owner.wt2f, 33, 85, 20);
                                g.drawImage(owner.wt2, 89, 85, 20);
                                g.drawImage(owner.wt3f, 36, 85, 20);
                                g.drawImage(owner.wt3, 86, 85, 20);
                            }
                        }

                        // Every fifteenth tick pos1a is drawn over the grip pose.
                        if (owner.gt % 15 == 0) {

                            g.drawImage(owner.pos1a, 27, 56, 20);

                        }
                        owner.ct++;
                        // strun is copied from run later in this paint, so the move to stage 3
                        // happens on the paint after the one that stores it.
                        if (owner.strun >= 42) {
                            owner.stnd = 3;
                        }

                        /*
                         * Stage 3: the clean animation; a good hit on the
                         * JERK bar moves on to stage 4.
                         */
                    } else if (owner.stnd == 3 && owner.run > 40 && owner.flaggcoll != 1) {
                        owner.f3 = 0;
                        // centre takes the frame from f1, which goes up on every eighth tick,
                        // about 0.56 s per frame at 70 ms a tick.
                        owner.centre(g, owner.f1);
                        if (owner.gt % 8 == 0) {
                            owner.f1++;
                        }

                        if (owner.f1 >= 6) {
                            owner.f1 = 6;
                            owner.stnd = 3;
                            owner.run = 42;
                            owner.ches++;
                        }

                        // Only a JERK value stored by FIRE while the target zone is green (the
                        // same test as the bar's colour below) moves on to stage 4. Any other
                        // press changes nothing, and FIRE can be pressed again.
                        if (owner.stvital > 30 && owner.stvital < 40) {
                            owner.stnd = 4;
                        }



                        /*
                         * Stage 4: the jerk animation while the KEEP bar is
                         * filled; a full bar moves on to stage 5.
                         */

                    } else if (owner.stnd == 4 && owner.flaggcoll != 1) {


                        // POWER input stays off through the jerk.
                        owner.Press1 = 0;
                        owner.pullup(g, owner.f2);
                        if (owner.gt % 8 == 0) {
                            owner.f2++;
                        }

                        if (owner.f2 > 3) {
                            owner.f2 = 3;
                            owner.stnd = 4;
                            owner.third++;

                        }

                        // 41 or more is pinned to 42, which starts stage 5 just below; with the
                        // later snap of anything over 38, a full bar always ends at exactly 42.
                        if (owner.ener4 >= 41) {
                            owner.ener4 = 42;


                        }
                        if (owner.ener4 >= 42) {
                            owner.stnd = 5;


                        }
                    }
                    if (owner.stnd == 5) {
                        g.setColor(255, 255, 255);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

                        // storewt keeps the heaviest successful weight across attempts.
                        if (owner.storewt < owner.wt) {
                            owner.storewt = owner.wt;

                        }


                        // fourth is tested before it is incremented, so the bar on the floor
                        // appears from the fourth stage-5 paint.
                        if (owner.fourth > 2) {

                            g.drawImage(owner.rod, 25, owner.many + 70 + 8, 20);
                            if (owner.level == 1) {
                                g.drawImage(owner.wt1f, 31, owner.many + 70, 20);
                                g.drawImage(owner.wt1, 85, owner.many + 70, 20);
                            }

                            if (owner.level == 2) {
                                g.drawImage(owner.wt1f, 31, owner.many + 70, 20);
                                g.drawImage(owner.wt1, 85, owner.many + 70, 20);
                                g.drawImage(owner.wt2f, 34, owner.many + 70, 20);
                                g.drawImage(owner.wt2, 82, owner.many + 70, 20);
                            }
                            if (owner.level == 3) {
                                g.drawImage(owner.wt1f, 31, owner.many + 70, 20);
                                g.drawImage(owner.wt1, 85, owner.many + 70, 20);
                                g.drawImage(owner.wt2f, 34, owner.many + 70, 20);
                                g.drawImage(owner.wt2, 82, owner.many + 70, 20);
                                g.drawImage(owner.wt3f, 37, owner.many + 70, 20);
                                g.drawImage(owner.wt3, 79, owner.many + 70, 20);
                            }
                        }
                        owner.flaggwinner = 1;

                        owner.fourth++;


                        // Example: the 13th stage-5 paint takes fourth from 12 to 13 and ends the
                        // attempt in this same paint, about 0.9 s of celebration.
                        if (owner.fourth > 12) {

                            owner.reinitialize = 0;
                        }
                        // The win tune is started on the 3rd and 4th stage-5 paints, after every
                        // tune is stopped.
                        if (owner.fourth > 2 && owner.fourth < 5) {
                            if (owner.sound == 0) {
                                try {
                                    owner.intros.stop();
                                    owner.win.stop();
                                    owner.power.stop();
                                    owner.over.stop();
                                    owner.win.start();
                                } catch (Exception e) {
                                }
                            }
                        }






                        // The two win poses alternate, win2 when gt is a multiple of 3.
                        if (owner.gt % 3 == 0) {
                            g.drawImage(owner.win2, 27, 18, 20);
                        } else {
                            g.drawImage(owner.win1, 27, 18, 20);
                        }




                    }
                    /*
                     * If the energy bar goes to zero this block handles under
                     * this condition.
                     */
                    if ((owner.energy <= 0) && owner.stnd != 5) {
                        // Stage 5 is exempt, so emptying energy during the celebration does not
                        // undo a success; flaggcoll keeps stages 2 to 4 from running until the
                        // reset.
                        owner.flaggcoll = 1;
                        owner.lost(g, owner.f3);
                        if (owner.gt % 8 == 0) {
                            owner.f3++;
                        }
                        // f3 goes up on every eighth tick, so it passes 6 about 56 paints after
                        // the fail, ending the attempt.
                        if (owner.f3 > 6) {


                            owner.reinitialize = 0;
                        }
                    }


                    /****
                     * Stores the power value reached when fire is pressed in
                     * stage 2
                     ****
                     */
                    if (owner.flaggfire2 == 1) {
                        // Runs only while flaggfire2 is still 1; releasing FIRE before this paint
                        // sets it to 2 and the press is lost.
                        owner.strun = owner.run;
                        System.out.println("store the value of run" + owner.strun);
                        owner.flaggfire2 = 0;
                    }

                    /****
                     * Stores the JERK bar value reached when fire is pressed in
                     * stage 3
                     ****
                     */
                    if (owner.flaggfire3 == 1) {
                        // The value stored is vital as it stands on the first paint after the
                        // press, the same value this paint's JERK bar draws; stage 3 tests it on
                        // the following paint.
                        owner.stvital = owner.vital;
                        System.out.println("store the value of vital" + owner.stvital);
                        owner.flaggfire3 = 0;
                    }

                    /****
                     * Draws the JERK bar once the clean animation is done
                     ****
                     */
                    if (owner.stnd == 3) {
                        if (owner.f1 >= 6 && owner.flaggcoll != 1) {


                            g.setColor(255, 0, 0); //red
                            g.fillRect(9, 113, 42, 10);

                            g.setColor(255, 0, 0); //Red
                            g.fillRect(9, 113, owner.vital, 10);

                            // vital stays a multiple of 4, so only 32 and 36 turn the target zone
                            // green: 4 paints in each 20-paint sweep.
                            if (owner.vital > 30 && owner.vital < 40) {
                                g.setColor(0, 255, 0); //green
                            }
                            g.fillRect(41, 113, 12, 10); //target zone

                            g.setColor(255, 255, 255); //White
                            // The marker is two white lines at vital + 8 and vital + 9.
                            g.drawLine(owner.vital + 8, 113, owner.vital + 8, 123);
                            g.drawLine(owner.vital + 9, 113, owner.vital + 9, 123);

                            g.setColor(0, 0, 0);
                            g.drawRect(9, 113, 44, 10);
                            g.setColor(0x73023a);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                            g.drawString("JERK", 17, 115, 20);

                        }
                    }

                    /****
                     * Moves the JERK bar marker back and forth between 0
                     * and 40
                     ****
                     */
                    if (owner.vital < 40 && owner.stnd == 3 && owner.f1 >= 6 && owner.flaggbar == 0) {
                        // The forward step runs only in stage 3 after the clean, the backward step
                        // wherever flaggbar is 1. Example: 0, 4, up to 40 turns it back, then 36
                        // down to 0 turns it forward again.
                        owner.vital += 4;
                    } else if (owner.flaggbar == 1) {
                        owner.vital -= 4;

                    }
                    if (owner.vital >= 40) {
                        owner.flaggbar = 1;
                    } else if (owner.vital <= 0) {
                        owner.flaggbar = 0;
                    }


                    /****
                     * The POWER and KEEP bars drain over time, faster at
                     * higher levels
                     ****
                     */
                    if (owner.level == 1) {
                        // Drain happens only when gt is a multiple of 5 and only inside these
                        // bands, so POWER or KEEP at 10 or below never drains. Example: level 3,
                        // run 30 on gt 45 drops by 12 to 18.
                        if (owner.gt % 5 == 0 && owner.stnd == 2 && owner.run > 10 && owner.run < 25) {
                            owner.run -= 3;
                        } else if (owner.gt % 5 == 0 && owner.stnd == 2 && owner.run >= 25 && owner.run < 42) {
                            owner.run -= 5;
                        } else if (owner.gt % 5 == 0 && owner.stnd == 4 && owner.ener4 > 10 && owner.ener4 < 30 && owner.ener4 != 42) {
                            owner.ener4 -= 3;
                        } else if (owner.gt % 5 == 0 && owner.stnd == 4 && owner.ener4 >= 30 && owner.ener4 < 40 && owner.ener4 != 42) {
                            owner.ener4 -= 4;
                        }
                    } else if (owner.level == 2) {
                        if (owner.gt % 5 == 0 && owner.stnd == 2 && owner.run > 10 && owner.run < 25) {
                            owner.run -= 3;
                        } else if (owner.gt % 5 == 0 && owner.stnd == 2 && owner.run >= 25 && owner.run < 42) {
                            owner.run -= 8;
                        } else if (owner.gt % 5 == 0 && owner.stnd == 4 && owner.ener4 > 10 && owner.ener4 < 30 && owner.ener4 != 42) {
                            owner.ener4 -= 3;
                        } else if (owner.gt % 5 == 0 && owner.stnd == 4 && owner.ener4 >= 30 && owner.ener4 < 40 && owner.ener4 != 42) {
                            owner.ener4 -= 7;
                        }
                    } else if (owner.level == 3) {
                        if (owner.gt % 5 == 0 && owner.stnd == 2 && owner.run > 10 && owner.run < 25) {
                            owner.run -= 4;
                        } else if (owner.gt % 5 == 0 && owner.stnd == 2 && owner.run >= 25 && owner.run < 42) {
                            owner.run -= 12;
                        } else if (owner.gt % 5 == 0 && owner.stnd == 4 && owner.ener4 > 10 && owner.ener4 < 30 && owner.ener4 != 42) {
                            owner.ener4 -= 6;
                        } else if (owner.gt % 5 == 0 && owner.stnd == 4 && owner.ener4 >= 30 && owner.ener4 < 40 && owner.ener4 != 42) {
                            owner.ener4 -= 13;
                        }
                    }

                    // Anything over 38 snaps to a full bar, so a tap that crosses 38 completes
                    // KEEP; the snap comes after this paint's drain.
                    if (owner.ener4 > 38) {

                        owner.ener4 = 42;
                    }
                    // && binds tighter than ||: the bar shows in stage 2 once FIRE has started the
                    // lift, and in every stage-4 paint.
                    if (owner.menufire == 1 && owner.stnd == 2 || owner.stnd == 4) {
                        g.setColor(0, 0, 0); //Black
                        g.drawRect(9, 113, 44, 10);
                        g.setColor(255, 255, 255); //White
                        g.fillRect(10, 114, 42, 9);

                        g.setColor(255, 0, 0); //Red
                        if (owner.stnd == 2) {
                            // The red fill is run or ener4 pixels over a 42-pixel white track, so
                            // 42 means full.
                            g.fillRect(10, 114, owner.run, 9);
                        } else if (owner.stnd == 4) {

                            g.setColor(255, 0, 0); //Red
                            g.fillRect(10, 114, owner.ener4, 9);

                        }

                        g.setColor(0x73023a);
                        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                        if (owner.stnd == 2) {
                            g.drawString("POWER", 15, 115, 20);
                        } else if (owner.stnd == 4) {
                            g.drawString("  KEEP", 15, 115, 20);
                            // Three dark lamps at x 70, 85 and 100; the ener4 tests further down
                            // light them.
                            owner.ellipse(g, 70, 117, 9, 9, 0, 360, 0x00000);
                            owner.ellipse(g, 85, 117, 9, 9, 0, 360, 0x00000);
                            owner.ellipse(g, 100, 117, 9, 9, 0, 360, 0x00000);

                            owner.ellipse(g, 70, 117, 7, 7, 0, 360, 0x9f0505);
                            owner.ellipse(g, 85, 117, 7, 7, 0, 360, 0x9f0505);
                            owner.ellipse(g, 100, 117, 7, 7, 0, 360, 0x9f0505);

                        }
                    }


                    // The first lamp turns bright red when run is full, the cue that FIRE now
                    // moves on.
                    if (owner.stnd == 2) {
                        if (owner.run >= 42) {
                            owner.run = 42;
                            owner.ellipse(g, 70, 117, 9, 9, 0, 360, 0x00000);
                            owner.ellipse(g, 70, 117, 7, 7, 0, 360, 0xff0000);
                        } else {
                            owner.ellipse(g, 70, 117, 9, 9, 0, 360, 0x00000);
                            owner.ellipse(g, 70, 117, 7, 7, 0, 360, 0x9f0505);
                        }
                    }

                    /****
                     * This if loop handles the energy bar is decremented with
                     * varying values
                     ****
                     */
                    if (owner.menufire == 1) {

                        // && binds tighter than ||, so this reads as three rate cases chosen by
                        // ener5. Example: 92 pixels at one per three ticks last about 276 ticks,
                        // near 19 s.
                        if ((owner.gt % 3 == 0) && owner.ener5 == 0 || (owner.gt % 4 == 0) && owner.ener5 == 1 || (owner.gt % 3 == 0) && owner.ener5 == 2) {
                            owner.energy--;
                        }
                        g.setColor(0, 0, 0);
                        // The outline is 93 wide at x 5 and the fill starts at x 6, so 92 pixels
                        // fill the inside.
                        g.drawRect(5, 123, 93, 4);
                        g.setColor(0x33ff14);
                        g.fillRect(6, 124, owner.energy, 3);
                    }

                    // KEEP lamps light above 28, 34 and 38; since anything over 38 has already
                    // snapped to 42, the third lamp lights only on a full bar.
                    if (owner.ener4 > 28 && owner.ener4 <= 42) {
                        owner.ellipse(g, 70, 117, 9, 9, 0, 360, 0x00000);
                        owner.ellipse(g, 70, 117, 7, 7, 0, 360, 0xff0000);

                    }

                    if (owner.ener4 > 34 && owner.ener4 <= 42) {
                        owner.ellipse(g, 85, 117, 9, 9, 0, 360, 0x00000);
                        owner.ellipse(g, 85, 117, 7, 7, 0, 360, 0xff0000);

                    }
                    if (owner.ener4 > 38 && owner.ener4 <= 42) {
                        owner.ellipse(g, 100, 117, 9, 9, 0, 360, 0x00000);
                        owner.ellipse(g, 100, 117, 7, 7, 0, 360, 0xff0000);

                    }
                }

                // End of attempt, run in the same paint that set reinitialize to 0. After the
                // third attempt End shows the game-over canvas, but the reset below still runs,
                // leaving the fields ready for PlayAgain.
                if (owner.reinitialize == 0) {
                    owner.stnd = 1;
                    owner.manx = 44;
                    owner.many = 34;
                    owner.gt = 0;
                    owner.attempt++;
                    if (owner.attempt > 3) {
                        owner.End();
                    }
                    owner.energy = 94;
                    owner.menufire = 0;

                    owner.ct = 0;
                    owner.ches = 0;
                    owner.third = 0;
                    owner.light = 0;
                    owner.Press1 = 1;
                    owner.Press2 = 0;
                    owner.Press3 = 0;
                    owner.Press4 = 0;
                    owner.vital = 0;
                    owner.f1 = 0;
                    owner.f2 = 0;
                    owner.f3 = 0;
                    owner.f4 = 0;
                    owner.flaggcoll = 0;
                    owner.flaggfire2 = 0;
                    owner.run = 0;
                    owner.strun = 0;
                    owner.ener3 = 0;
                    owner.flaggfire3 = 0;
                    owner.stvital = 0;
                    owner.ener4 = 0;
                    owner.stener5 = 0;
                    owner.ener5 = 0;
                    owner.fourth = 0;
                    owner.reinitialize = 1;
                }

                // Capped at 2: GameCanvas.scroll only needs to know that at least two paints have
                // happened.
                owner.gamePaint++;
                if (owner.gamePaint >= 2) {
                    owner.gamePaint = 2;
                }
            } else {

                // Paused: the banner is drawn over the last frame without clearing it, and no game
                // state moves.
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.setColor(255, 255, 255);
                g.fillRect(0, owner.h / 2 - 10, owner.w, 20);
                g.setColor(0, 0, 0);
                g.drawString("PAUSED(Press #)", owner.w / 2, owner.h / 2 - 5, 17);
            }



        }

        public void keyPressed(int key) {
            switch (getGameAction(key)) {

                case UP:
                    if (owner.checkPause == false) {
                    }

                    break;

                case LEFT:

                    if (owner.checkPause == false) {



                        // Before FIRE, LEFT lowers the weight by 5 to no less than 200.
                        if (owner.menufire == 0) {
                            owner.wt -= 5;
                            if (owner.wt <= 200) {
                                owner.wt = 200;

                            }
                        }

                        // Press1 at 2 means RIGHT came last, so this LEFT adds 3. Example: RIGHT,
                        // LEFT, RIGHT, LEFT adds 4 + 3 + 4 + 3 = 14, so six pairs reach 42 if no
                        // drain falls in between.
                        if (owner.Press1 == 2) {
                            owner.Press1 = 1;
                            owner.run += 3;

                        }
                        // KEEP input uses Press3 in the same way POWER uses Press1, with the same
                        // +4/+3 steps. pullup sets Press3 to 1 once, on its last frame.
                        if (owner.Press3 == 2) {
                            owner.Press3 = 1;
                            owner.ener4 += 3;
                            owner.light += 10;
                        }

                    }

                    break;

                case RIGHT:


                    if (owner.checkPause == false) {
                        // Before FIRE, RIGHT raises the weight by 5 to at most 320; 24 presses
                        // take 200 to 320.
                        if (owner.menufire == 0) {
                            owner.wt += 5;
                            if (owner.wt >= 320) {
                                owner.wt = 320;

                            }

                        }

                        // RIGHT counts in stage 2 only as the first tap or after a LEFT; repeated
                        // RIGHTs add nothing.
                        if (owner.stnd == 2 && owner.Press1 == 1) {
                            owner.Press1 = 2;
                            owner.run += 4;
                        }
                        // KEEP needs stage 4 and Press3 opened by pullup; each RIGHT then adds 4.
                        if (owner.stnd == 4 && owner.Press3 == 1) {
                            owner.Press3 = 2;
                            owner.ener4 += 4;
                            owner.light += 10;
                        }
                    }
                    break;

                case FIRE:


                    if (owner.checkPause == false) {
                        // FIRE in stage 1 starts the lift: the weight locks, the energy drain
                        // starts and the last result flag clears.
                        if (owner.stnd == 1) {
                            owner.menufire = 1;
                            owner.flaggwinner = 0;
                        }
                        /****
                         * Stage 2: stores the current energy and the power
                         * reached
                         ****
                         */
                        if (owner.stnd == 2) {
                            // ener3 keeps the energy at this press; the first clean frame puts it
                            // back, so the drain between the press and the clean is undone.
                            owner.flaggfire2 = 1;
                            owner.ener3 = owner.energy;

                            if (owner.sound == 0) {
                                try {
                                    owner.intros.stop();
                                    owner.win.stop();
                                    owner.power.stop();
                                    owner.over.stop();
                                    owner.power.start();
                                } catch (Exception e) {
                                }
                            }

                        }

                        /****
                         * Stage 3: stores the current energy and the JERK bar
                         * value reached
                         ****
                         */
                        if (owner.stnd == 3) {

                            // Any FIRE in stage 3 is stored, even during the clean before the bar
                            // appears; the stage-3 test decides whether it counts, and after a
                            // miss FIRE can be pressed again.
                            owner.flaggfire3 = 1;
                            owner.ener3 = owner.energy;

                            if (owner.sound == 0) {
                                try {
                                    owner.intros.stop();
                                    owner.win.stop();
                                    owner.power.stop();
                                    owner.over.stop();
                                    owner.power.start();
                                } catch (Exception e) {
                                }
                            }
                        }

                    }



                    break;

                default:
                    if (key == KEY_STAR) {


                        // * goes to the menu with the attempt left as it is; gamePaint 0 keeps the
                        // auto-pause off until the game has painted twice again.
                        if (owner.checkPause == false) {

                            owner.gamePaint = 0;
                            owner.screen = 2;
                            owner.display.setCurrent(owner.intro);

                        }
                    }
                    if (key == KEY_POUND) {

                        // # toggles pause; while paused, paint shows the banner and the other keys
                        // are ignored.
                        owner.checkPause = !owner.checkPause;
                        this.repaint();

                    }

                    break;
            }

        }

        public void keyReleased(int key) {
            switch (getGameAction(key)) {

                case UP:
                    if (owner.checkPause == false) {
                    }

                    break;

                case LEFT:
                    if (owner.checkPause == false) {
                    }

                    break;

                case RIGHT:
                    if (owner.checkPause == false) {
                    }

                    break;
                case FIRE:
                    if (owner.checkPause == false) {
                        // Release cancels a FIRE that no paint has captured yet: paint copies only
                        // the value 1, so 2 leaves strun and stvital as they were.
                        owner.flaggfire2 = 2;


                        owner.flaggfire3 = 2;

                    }


                    break;
                default:
            }
        }

        /**
         * This is the timer scroll function. The canvas gets updated in
         * successive time intervals.
         */
        public void scroll() {
            // If the canvas is hidden while screen is still 10 and it has painted at least twice,
            // the game pauses itself and waits for #; otherwise it repaints and advances the arrow
            // blink count.
            if (owner.gameCanvas.isShown() == false && owner.gamePaint == 2) {
                owner.checkPause = true;

            } else {
                this.repaint();
                owner.gmt++;
            }

        }
    }

    /**
     * This is the Gameover side of the game. It shows the result of the
     * recent play and plays the game-over tune.
     */
    public static class Gameover extends Canvas {

        private final WeightLifting_SE1 owner;

        /**
         * With screen = 15 no intro key or tick does anything until the player moves on. gameend =
         * 1 makes the next Start run PlayAgain.
         */
        public Gameover(WeightLifting_SE1 owner) {
            this.owner = owner;
            owner.screen = 15;
            owner.gamePaint = 0;
            owner.gameend = 1;

            owner.game = 0;
            // The game-over tune plays only with sound on, after every tune is stopped.
            if (owner.sound == 0) {
                try {
                    owner.intros.stop();
                    owner.win.stop();
                    owner.power.stop();
                    owner.over.stop();
                    owner.over.start();
                } catch (Exception e) {
                }
            }

        }

        /**
         * This displays the game over screen with colour and text on it.
         */
        public void paint(Graphics g) {
            g.setColor(0x100b55);
            g.fillRect(0, 0, owner.w, owner.h);
            g.setColor(0xffcc00);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));


            // storewt above 0 means at least one lift has succeeded, and the best weight is shown.
            if (owner.storewt > 0) {
                g.drawString("Your best", owner.w / 2, 32, 17);
                g.drawString("Weightlift " + owner.storewt + " kgs.", owner.w / 2, 44, 17);
            } else {
                g.drawString("Not enough power", owner.w / 2, 32, 17);
                g.drawString("in there!", owner.w / 2, 44, 17);
                g.drawString("Try harder", owner.w / 2, 56, 17);
            }
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.drawString("Press 5 to Continue", owner.w / 2, owner.h - 12, 17);

        }

        /**
         * Pressing 5 or * goes on to the score submission prompt.
         */
        public void keyPressed(int key) {
            switch (getGameAction(key)) {


                // Both FIRE and * lead to the submit prompt, which the intro canvas draws under
                // screen = 13.
                case FIRE:

                    owner.screen = 13;
                    owner.display.setCurrent(owner.intro);
                    break;
                default:
                    if (key == KEY_STAR) {

                        owner.screen = 13;
                        owner.display.setCurrent(owner.intro);

                    }
                    break;
            }
        }
    }

    /*
     * This class enables the user to provide his name to store with the
     * score. Application is set to continue on OK or Cancel.
     */
    static class Entername extends Form implements CommandListener {

        private final WeightLifting_SE1 owner;

        Entername(WeightLifting_SE1 owner) {
            super("Enter Your Name");
            this.owner = owner;
            cmOK = new Command("OK", Command.SCREEN, 1);
            cmCancel = new Command("Cancel", Command.CANCEL, 1);
            // Each form makes a new text field of at most 7 characters and stores it in the
            // MIDlet, where commandAction reads it.
            owner.name = new TextField("Your name:", "", 7, TextField.ANY);

            addCommand(cmOK);
            addCommand(cmCancel);
            append(owner.name);
            setCommandListener(this);
        }

        public void commandAction(Command c, Displayable d) {
            if (c == cmOK) {
                // An empty name is ignored and the form stays up.
                if (owner.name.getString().length() != 0) {
                    owner.name1 = owner.name.getString();
                    owner.scores[3] = owner.storewt;

                    // Each of the saved table's delimiters @ / * ~ ^ ( ) becomes '_' in the
                    // table's copy of the name, so that restartGame can read it back.
                    owner.names[3] = owner.name1.replace('@', '_').replace('/', '_').replace('*', '_').replace('~', '_').replace('^', '_').replace('(', '_').replace(')', '_'); //user given name
                    // Sorting places the new entry; if it is the lowest it stays in slot 3, saved
                    // but not shown on Top Score.
                    owner.Sorting();


                    // Example: names P, Q, R and the new S with scores 250, 240, 230, 210 give
                    // P@250/Q*240~R^230(S)210, the form restartGame reads back.
                    owner.store = owner.names[0] + "@" + owner.scores[0] + "/" + owner.names[1] + "*" + owner.scores[1] + "~" + owner.names[2] + "^" + owner.scores[2] + "(" + owner.names[3] + ")" + owner.scores[3];

                    SaveGame.saveGame(owner.store);
                    System.out.println("store " + owner.store);

                    owner.gamePaint = 0;
                    owner.fire = 0;

                    // gameend 1 makes the next Start begin a fresh game through PlayAgain.
                    owner.gameend = 1;
                    if (owner.yes) {
                        owner.screen = 11;
                        owner.subPts = new SubmitPoints(owner);

                        // The upload gets the name as typed, not the table copy with its
                        // delimiters replaced.
                        owner.subPts.setData(owner.storewt, owner.name1);
                        owner.display.setCurrent(owner.subPts);

                    } else {
                        owner.screen = 2;
                        owner.display.setCurrent(owner.intro);

                    }

                }
            } else if (c == cmCancel) {
                // Cancel returns without saving; slot 3 may already hold storewt from the No path,
                // but only in memory.
                owner.screen = 2;
                owner.display.setCurrent(owner.intro);


            }
        }
        private Command cmCancel;
        private Command cmOK;
    }

    /*This class submits the player's score to the score server. It displays the message accordingly.*/
    static class SubmitPoints extends Form implements CommandListener {

        private Command cmCancel;
        private Command cmOK;
        private Command cmTry;
        private TextField txtName;
        private String strName;
        private int points;
        /**
         * Counts OK and Try Again presses since the last failure or cancel; only the first press
         * starts a submission.
         */
        private int checkSub;
        /**
         * Tick count: 0 when idle; OK or Try Again sets 1, each scroll adds 1, and the request is
         * sent when it reaches 10, about 0.6 s later, on the timer thread.
         */
        public int cnt;
        private final WeightLifting_SE1 owner;

        /**
         * Only Cancel at first; setData adds OK along with the name and score, and Try Again
         * appears only after a failure.
         */
        SubmitPoints(WeightLifting_SE1 owner) {
            super("Submit Points");
            this.owner = owner;
            cmOK = new Command("OK", Command.SCREEN, 1);
            cmTry = new Command("Try Again", Command.SCREEN, 1);
            cmCancel = new Command("Cancel", Command.CANCEL, 1);
            addCommand(cmCancel);
            setCommandListener(this);
        }

        public void scroll() {
            // cnt keeps counting past 10, so each OK or Try Again sends the request once.
            if (cnt > 0 ) {
                cnt ++;
            }
            if (cnt == 10) {
                subPoints();
            }
        }

        // Percent-encodes a value for use in a URL query string.
        private static String encodeParam(String value) throws IOException {
            // Example: the name a+b becomes a%2Bb, since '+' is byte 0x2B; letters outside ASCII
            // go out as their UTF-8 bytes.
            byte[] bytes = value.getBytes("UTF-8");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // & 0xFF turns Java's signed bytes into 0 to 255 so both hex digits come out
                // right.
                int b = bytes[i] & 0xFF;
                if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9')
                        || b == '_' || b == '-' || b == '.') {
                    sb.append((char) b);
                } else {
                    sb.append('%');
                    sb.append("0123456789ABCDEF".charAt(b >> 4));
                    sb.append("0123456789ABCDEF".charAt(b & 0xF));
                }
            }
            return sb.toString();
        }

        /**
         * Runs on the timer thread from scroll. Any status code counts as sent: the form is
         * cleared, both commands are removed and the menu returns. Any exception instead leaves
         * only a Connection Failed line and swaps OK for Try Again.
         */
        public void subPoints() {
            HttpConnection httpConn = null;
            try{
            // Spaces are replaced by '_' before encoding, so they reach the server as underscores.
            // getResponseCode sends the request and waits for the reply; the body is not read.
            // The server part of the URL is the suite's Score-Server attribute.
            httpConn = (HttpConnection) Connector.open(owner.getAppProperty("Score-Server") + "/wapsite/SubmitScore.asp?game=WeightLifting_N40&name=" + encodeParam(strName.replace(' ','_')) + "&score=" + points + "&series=40");
            httpConn.getResponseCode();
            while (size() > 0) {
                delete(size() - 1);
            }
            removeCommand(cmOK);
            removeCommand(cmTry);
            owner.screen = 2;
            owner.display.setCurrent(owner.intro);
            }
            catch (Exception e) {
               e.printStackTrace();
               removeCommand(cmOK);
               // Adding a command already present has no effect, so repeated failures show one Try
               // Again.
               addCommand(cmTry);
               while(size() >= 1) {
                  delete(size() -1);
               }
                // checkSub back at 0 lets the next Try Again send once more.
                checkSub=0;
                append("Connection Failed\n");
            } finally {
                // The connection is closed whether the request went through or failed.
                try {
                    if (httpConn != null) {
                        httpConn.close();
                    }
                } catch (IOException e) {
                }
            }
        }

        public void commandAction(Command c, Displayable d) {
            if (c == cmCancel) {
                // Cancel empties the form and leaves; with screen at 2 FieldMover stops ticking
                // this form, so a submission still counting down is not sent.
                while (size() > 0) {
                    delete(size() - 1);
                }
                removeCommand(cmOK);
                removeCommand(cmTry);
                owner.screen = 2;
                owner.display.setCurrent(owner.intro);
                checkSub = 0;

            } else if (c == cmOK) {
                checkSub += 1;
                if (checkSub == 1) {
                    cnt = 1;
                    append("Submiting your score please wait...");
                }

            } else if (c == cmTry) {
                checkSub += 1;
                if (checkSub == 1) {
                    cnt = 1;
                    // Keeps only the first item, which after a failure is the Connection Failed
                    // text, then adds the wait message.
                    while (size() > 1) {
                        delete(size() - 1);
                    }

                    append("Submiting your score please wait...");
                }

            }
        }

        /**
         * Must run before the form is shown: it stores what will be sent, resets both counters and
         * adds OK.
         */
        public void setData(int points, String name) {
            this.points = points;
            cnt = 0;
            checkSub = 0;
            strName = name;
            append("Name " + name + "\nScore " + points + "\n");
            addCommand(cmOK);

        }

        public int getData() {
            return points;
        }
    }

    /**
     * Shows the online top 10 scores fetched from the score server.
     */
    static class ShowScore extends Form implements CommandListener {

       
        /**
         * Shown under screen = 12; FieldMover ticks it. The caller sets cnt to 1 to start the
         * fetch.
         */
        private String[][] score;
        /**
         * Raw reply text, rebuilt on every fetch.
         */
        private String str;
        private Command cmBack;
        private Alert altErr;
        /**
         * 0 when idle; the caller sets 1, and scroll fetches when it finds 10; formatScore sets 0
         * again.
         */
        int cnt;
        /**
         * TOP is sent as the top parameter and ROW caps the rows listed; the score array has ROW +
         * 1 rows, so a trailing separator after the tenth score still fits. COL holds name and
         * score.
         */
        public static final int TOP = 10;
        public static final int ROW = 10;
        public static final int COL = 2;
        private final WeightLifting_SE1 owner;

        ShowScore(WeightLifting_SE1 owner) {
            super("Hall of fame");
            this.owner = owner;
            cmBack = new Command("Back", Command.BACK, 1);
            // Error alert shown for 3 s before the menu when the fetch fails.
            altErr = new Alert("Connection Error");
            altErr.setString("Couldn't retirve data from the server.");
            altErr.setType(AlertType.ERROR);
            altErr.setTimeout(3000);
            setCommandListener(this);
        }

        /**
         * The test for 10 comes before the increment, so getScore runs on the tenth tick after cnt
         * was set to 1, after the wait text added on the first tick has had time to show.
         */
        public void scroll() {
            if (cnt == 10) {
                getScore();

            }
            if (cnt == 1) {
                append("Please wait while retrieving online scores...");

            }

            if (cnt > 0) {
                cnt++;
            }
        }

        /**
         * Fetches the online table on the timer thread and hands the text to formatScore; any
         * exception shows the alert, then the menu, and empties the form.
         */
        public void getScore() {
            HttpConnection hc = null;
            InputStream is = null;
            try{
                
                // New arrays on each fetch, so rows from an earlier fetch do not remain.
                score = new String[ROW + 1][COL];
                str = "";
              
                // The server part of the URL is the suite's Score-Server attribute.
                hc = (HttpConnection) Connector.open(owner.getAppProperty("Score-Server") + "/wapsite/ShowScore.asp?game=WeightLifting_N40&series=40&top=" + TOP);
                is = hc.openInputStream();
                hc.getType();
                // getLength is -1 when the server sends no length; the body is then read byte by
                // byte to the end. A given length is read in full, however many parts the body
                // comes in. Each byte becomes one char.
                int len = (int) hc.getLength();
                // The status code is read but not checked; any reply body is parsed.
                hc.getResponseCode();
              
                if (len > 0) {
                    byte[] data = new byte[len];
                    new DataInputStream(is).readFully(data);
                    
                    for (int l = 0; l < data.length; l++) {
                        str = str + (char) data[l];
                        
                    }
                } else {
                    int ch;
                    while ((ch = is.read()) != -1) {
                        str = str + (char) ch;
                    }
                }
                formatScore();
                
            }catch (Exception e){
                    
                owner.screen = 2;
                // The alert shows first and the intro canvas follows when it times out.
                owner.display.setCurrent(altErr, owner.intro);
                while (size() > 0) {
                    delete(size() - 1);
                }
                
                e.printStackTrace();
            } finally {
                // The stream and the connection are closed on success and on failure.
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                }
                try {
                    if (hc != null) {
                        hc.close();
                    }
                } catch (IOException e) {
                }
            }
        }

        // Entries are separated by "~~", alternating name and score.
        private void formatScore() {
            int p = 0;
            int q = 0;

            try {
                // Removes the wait message; an exception anywhere in this block skips the listing,
                // but Back is still added after the catch.
                delete(0);
                // Cells of a new String array start as null and null += char gives text starting
                // with null, so each cell is set to an empty string before characters are added.
                score[q][p] = "";

                for (int i = 0; i < str.length(); i++) {

                    // Each ~~ moves from name (p 0) to score (p 1), or from score to the next
                    // row's name. Example: P~~250~~Q~~230 gives rows {P, 250} and {Q, 230}.
                    if (str.charAt(i) == '~' && str.charAt(i + 1) == '~') {
                        if (p == 1) {
                            q++;
                            p = 0;
                        } else {
                            p++;
                        }
                        score[q][p] = "";
                        // Skips the second ~ of the pair.
                        i++;
                    } else {
                        score[q][p] += str.charAt(i);
                    }
                }

                try {
                    while (size() > 0) {
                        delete(size() - 1);
                    }
                } catch (Exception e) {
                }
                append("Top 10 scores\n");

                for (int i = 0; i < ROW; i++) {
                    // Rows with no name, unused rows included, are left out; numbering follows the
                    // row index, so numbers can be skipped.
                    if (score[i][0] != null && score[i][0].length() != 0 && !score[i][0].equals("null")) {
                        append("" + (i + 1) + ". " + score[i][0] + " - " + score[i][1] + "\n");
                    }
                }

                // cnt at 0 stops scroll from counting.
                cnt = 0;
            } catch (Exception e) {
            }
            // Back is added even after a parsing failure, so the form can always be left.
            addCommand(cmBack);
        }

        public void commandAction(Command c, Displayable d) {
            // Back returns to the menu and empties the form; a new ShowScore is made on the next
            // visit.
            if (c == cmBack) {
                owner.screen = 2;
                owner.display.setCurrent(owner.intro);
                while (size() > 0) {
                    delete(size() - 1);
                }
                removeCommand(cmBack);
            }

        }
    }
}

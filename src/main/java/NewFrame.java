import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Random;
import java.util.Scanner;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.MouseInputAdapter;

/**
 * One JFrame serves as the whole application and as the ActionListener for every JButton; the
 * inner classes read and write its fields directly, so exercise data, layout scratch values and
 * history arrays are all shared state.
 */
class NewFrame extends JFrame implements ActionListener {
    public static final String APP_ID = "Mtesting19";

    // history object
    public final HistoryData history = new HistoryData();

    /**
     * Refreshes the history arrays from the file; it has no effect on the screen until
     * displayHistory lays the rows out.
     */
    public void readHistoryFile() {
        history.readhistoryfile();
    }

    /**
     * Launch values read once from system properties in the constructor and handed back unchanged
     * whenever the frame exits through AppLauncher.returnToGrLoaderAndExit.
     */
    private final int level;
    private final int caseNumber;
    private final int page;
    private final int choice;
    private final int fromwhereLoader;
    private final int userId;

    /**
     * Relative name of this user's history file; HistoryData puts "Files/" in front before
     * resolving it through DataPaths.getDataFile.
     */
    String filenameSt;

    private Formatter output;
    int counter;

    /**
     * xpixel and ypixel are the scale factors from design units to real pixels set by
     * adjustscreen; xpos, ypos, xwidth and yheight are the outputs of findtheposition and must be
     * read before the next call overwrites them.
     */
    float xpixel, ypixel;
    int fontSize;
    int xpos, ypos, xwidth, yheight;
    /**
     * Outputs of findIconsizes, read by every ImageIcon scaled right after each call, so the size
     * call must come before the icons that use it.
     */
    int xIconWidth, yIconHeight;
    int screenW, screenH;
    float ratio;

    //define arrays her
    int[][] number = new int[21][3];
    /**
     * Correct answer of each exercise, the quotient X / n; it is at least 1 because the generator
     * draws n2 from 1 to 10.
     */
    int[] theRezult = new int[21];
    /**
     * Value picked for each slot; theAnswerst holds the same value as text, and an empty string
     * there marks a slot with no answer yet, which matters because an unset theAnswer is 0.
     */
    int[] theAnswer = new int[21];
    String[] theAnswerst = new String[21];
    /**
     * Difficulty from 1 to 3 chosen by findacceptchoice for each accepted exercise.
     */
    int[] difficculty = new int[21];
    /**
     * How many accepted exercises fall in each difficulty, indexed 1 to 3, used to enforce the
     * per-level quotas.
     */
    int[] oflevel = new int[4];
    int allexercises;
    /**
     * How many accepted exercises use each denominator, indexed by n1; findacceptchoice allows at
     * most three per denominator.
     */
    int[] allnumber = new int[17];
    /**
     * Help variant 1, 2 or 3 chosen when a wrong answer is clicked; givehelp uses it to decide
     * which arrow buttons appear.
     */
    int thehelp;

    String[] textofline = new String[11];

    boolean acceptchoice;
    /**
     * Marks which answer slots hold a value; findthenextfreeposition picks the lowest slot still
     * false.
     */
    boolean[] isgivenanswer = new boolean[21];
    /**
     * True while answers may be entered or changed; when false after the end button, a click on a
     * wrong answer opens help instead of editing it.
     */
    boolean issolving;
    /**
     * Set in the constructor and cleared by the end button, so the long first-time instructions
     * appear only before the first round in this frame.
     */
    boolean firsttime;
    /**
     * Vertical cursor in design units for the help lines; each help step moves it down by 40
     * before placing a line.
     */
    int ycoordinate;
    /**
     * Screen phase: 1 while first-time instructions are up, 2 while solving, 3 after the end
     * button; writeinstructions and clearinstructions branch on it.
     */
    int stage;
    String strDate;
    int theSuccesses;
    int theSeconds;

    /**
     * History rows parsed from the file, filled from index 1 to allrecords; sttime holds the
     * formatted time text built by makesttime.
     */
    String[] stdate = new String[1000];
    int[] succ = new int[1000];
    int[] sec = new int[1000];
    String[] sttime = new String[1000];

    int allrecords;
    /**
     * Index of the history record shown in the top row of the ten-row table; the arrow clicks move
     * it by one.
     */
    int theFirst;

    /**
     * time1 is taken when the exercises are laid out and time2 when the end button is pressed;
     * gostep is the current help step, raised by one on each arrow press.
     */
    long time1, time2;
    int gostep;

    /**
     * Per-position digit buffer used by deletedigit: thedigit[p][1..2] holds up to two digits with
     * -1 as an empty cell and alldigits[p] the count entered.
     */
    int[][] thedigit = new int[16][3];
    int[] alldigits = new int[16];
    int[] digitsofcase = new int[16];

    int fromwhere;   //=1  from choices  = 2  from ipologismos

    /**
     * Index of the answer slot currently marked green and receiving digit clicks; 17 is the value
     * findthenextfreeposition gives when no slot from 1 to 16 is free.
     */
    int postowrite;

    //define buttons here
    JButton playb, exitb, theendb, homeb, instructions1b, historyb, newhistoryb, exithelpb, gob, go1b, go2b;

    //here define the buttons and images
    ImageIcon unknownIcon, uparrowIcon, downarrowIcon, starIcon,
            arcIcon, unitarcIcon, backunitarcIcon, linenumberIcon,
            IconO, IconW, IconR, IconG, IconY,
            theendIcon, blueIcon, lightblueIcon, pinkIcon,
            redIcon, magentaIcon, aquaIcon, yellowIcon, greenIcon,
            enterIcon, tickIcon, nottickIcon, choiceIcon, byeIcon,
            exitinstructionsIcon, playIcon, homeIcon, instructionsIcon,
            instructionsIcon2, chooseIcon, equalIcon, plusIcon, numberlabelIcon,
            timesIcon, divideIcon,
            nullIconG, nullIconY, nullIconR, nullIconW, circleIcon, circleWIcon,
            circledotIcon, speakingIcon, notspeakingIcon, answersIcon, baseIcon, selectionIcon, goIcon, goIcon1;

    //here define the images and labels
    JLabel[][] fractionLabel;
    JLabel[] helpfractionLabel;
    JLabel uparrowLabel, downarrowLabel;
    JLabel[] unitarcLabel;
    JLabel arcLabel;
    JLabel[] starLabel;
    JLabel[] linenumberLabel;
    JLabel numberlinebaseLabel;
    JLabel numberlineLabel;
    JLabel[] verticallineLabel;
    JLabel[] lineLabel;
    JLabel instructionsLabel;
    JLabel[] operationPanelLabel;
    JLabel[][] textnumberLabel;
    JLabel[][] texthistoryLabel, historyLabel;
    JLabel[] textoperLabel;
    JLabel[] textequalLabel;
    JLabel[][] answerLabel;
    JLabel[] choiceLabel;
    JLabel textchooseLabel;
    JLabel chooseLabel;
    JLabel selectionLabel;
    JLabel baseLabel;
    JLabel[] textbuttonLabel;
    JLabel[] buttonLabel;
    JLabel[] helpLabel, texthelpLabel;
    JLabel opLabel, op2Label;
    JLabel[] explainLabel, explainPanelLabel;
    JLabel explainLabel1;
    JPanel explainPanel1;
    JLabel infoLabel1, infoLabel2;
    JLabel[] numbersLabel, numsuccessLabel;
    JLabel timesLabel, btimesLabel, speakingLabel, notspeakingLabel, circle1Label, circle2Label;
    JLabel answersPanelLabel1, answersPanelLabel2, infoPanelLabel;
    JPanel textPanel, numberPanel[], numbersPanel[];
    JLabel backgroundPanelLabel, historyPanelLabel, divisionPanelLabel;
    JPanel explain2Panel;
    JLabel wallPanelLabel, floorPanelLabel;

    String[] stofposition = new String[16];
    /**
     * True from imagesrun until the end button; while it is true no help can be opened from an
     * answer slot.
     */
    boolean exerciseison;
    boolean answerisgiven;
    boolean[] iscasesellected = new boolean[5];
    boolean hastakenhelp;
    /**
     * Scanner shared with HistoryData.openfileRead and readRecords; it is null after closefileRead
     * or a failed open.
     */
    Scanner input;

    /**
     * Builds the window in a fixed order: launch values, close handler, screen scale, icons,
     * labels and buttons, adding everything to the frame, then the choice screen. The scale must
     * exist before any icon or font is sized, since every size is multiplied by xpixel or ypixel.
     */
    public NewFrame() {
        // Each property falls back to "0" when absent; a value that is not an integer makes
        // Integer.parseInt throw NumberFormatException and the frame is not built.
        this.level = Integer.parseInt(System.getProperty("lvl", "0"));
        this.caseNumber = Integer.parseInt(System.getProperty("case", "0"));
        this.page = Integer.parseInt(System.getProperty("page", "0"));
        this.choice = Integer.parseInt(System.getProperty("choice", "0"));
        this.fromwhereLoader = Integer.parseInt(System.getProperty("fromwhereLoader", "0"));
        this.userId = Integer.parseInt(System.getProperty("usr", "0"));

        // file name for storing user history
        filenameSt = "AGreek/MData19/history" + Integer.toString(this.userId) + ".txt";
        // operation when quit
        fromwhere = 1;
        // Closing the window does nothing by itself; the listener below decides, so the only way
        // out through the title bar is the AppLauncher call.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // fromwhere is 1 on the choice screen and 2 during play; both currently lead to
                // the same exit call, and a failure inside it is swallowed so the window simply
                // stays open.
                switch (fromwhere) {
                    case 1:
                        try {
                            AppLauncher.returnToGrLoaderAndExit(Mtesting19.class, level, caseNumber, page,
                                    choice, fromwhereLoader, userId);
                        } catch (Exception ex) {
                        }
                        break;
                    case 2:
                        try {
                            AppLauncher.returnToGrLoaderAndExit(Mtesting19.class, level, caseNumber, page,
                                    choice, fromwhereLoader, userId);
                        } catch (Exception ex) {
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        ratio = 0.56222546f;
        // Must run before the first findIconsizes call, because until then xpixel and ypixel are 0
        // and every scaled icon would get zero size.
        adjustscreen();

        digitsofcase[0] = 2;
        digitsofcase[1] = 2;
        digitsofcase[2] = 2;
        digitsofcase[3] = 2;
        digitsofcase[4] = 1;
        setVisible(true);
        setSize(screenW, screenH);
        // With a null layout nothing is positioned automatically, so every component stays
        // invisible at zero size until some setBounds call places it; the rest of the code relies
        // on this to show and hide widgets.
        setLayout(null);

        // display pictures in buttons in correct size
        findIconsizes(60, 40);
        uparrowIcon = new ImageIcon(new ImageIcon("Files/Pic/uparrow.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        downarrowIcon = new ImageIcon(new ImageIcon("Files/Pic/downarrow.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        findIconsizes(60, 60);
        starIcon = new ImageIcon(new ImageIcon("Files/Pic/star.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        findIconsizes(80, 26);
        unitarcIcon = new ImageIcon(new ImageIcon("Files/Pic/thearc.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        backunitarcIcon = new ImageIcon(new ImageIcon("Files/Pic/thebackarc.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        // define icons
        findIconsizes(1400, 800);
        blueIcon = new ImageIcon(new ImageIcon("Files/Pic/blue.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        lightblueIcon = new ImageIcon(new ImageIcon("Files/Pic/lightblue.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        pinkIcon = new ImageIcon(new ImageIcon("Files/Pic/pink.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        magentaIcon = new ImageIcon(new ImageIcon("Files/Pic/magenta.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        aquaIcon = new ImageIcon(new ImageIcon("Files/Pic/aqua.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        redIcon = new ImageIcon(new ImageIcon("Files/Pic/red.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        yellowIcon = new ImageIcon(new ImageIcon("Files/Pic/yellow.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        findIconsizes(35, 35);
        tickIcon = new ImageIcon(new ImageIcon("Files/Pic/tick.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        nottickIcon = new ImageIcon(new ImageIcon("Files/Pic/nottick.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        findIconsizes(120, 30);
        choiceIcon = new ImageIcon(new ImageIcon("Files/Pic/tittle.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        findIconsizes(150, 30);
        chooseIcon = new ImageIcon(new ImageIcon("Files/Pic/answerpanel.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        findIconsizes(60, 55);
        goIcon = new ImageIcon(new ImageIcon("Files/Pic/go.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        findIconsizes(1200, 700);
        baseIcon = new ImageIcon(new ImageIcon("Files/Icons/labelsbase.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        findIconsizes(50, 40);
        unknownIcon = new ImageIcon(new ImageIcon("Files/Pic/help.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        // The instruction-exit and go icons reuse the 50 by 40 size still in effect from the
        // previous findIconsizes call.
        exitinstructionsIcon = new ImageIcon(new ImageIcon("Files/Pic/exitinstructions1.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        goIcon1 = new ImageIcon(new ImageIcon("Files/Pic/go.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        findIconsizes(65, 55);
        byeIcon = new ImageIcon(new ImageIcon("Files/Pic/bye.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        playIcon = new ImageIcon(new ImageIcon("Files/Pic/play.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        homeIcon = new ImageIcon(new ImageIcon("Files/Pic/home.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        theendIcon = new ImageIcon(new ImageIcon("Files/Pic/end.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        findIconsizes(60, 50);
        instructionsIcon = new ImageIcon(new ImageIcon("Files/Pic/instructions.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        findIconsizes(50, 40);
        instructionsIcon2 = new ImageIcon(new ImageIcon("Files/Pic/instructions.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        findIconsizes(35, 30);
        plusIcon = new ImageIcon(new ImageIcon("Files/Pic/add.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        divideIcon = new ImageIcon(new ImageIcon("Files/Pic/div.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        timesIcon = new ImageIcon(new ImageIcon("Files/Pic/times.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        equalIcon = new ImageIcon(new ImageIcon("Files/Pic/equal.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        findIconsizes(60, 50);
        nullIconG = new ImageIcon(new ImageIcon("Files/Pic/num1G.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        nullIconY = new ImageIcon(new ImageIcon("Files/Pic/num1Y.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        nullIconR = new ImageIcon(new ImageIcon("Files/Pic/num1R.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        nullIconW = new ImageIcon(new ImageIcon("Files/Pic/num1W.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        findIconsizes(100, 45);
        numberlabelIcon = new ImageIcon(new ImageIcon("Files/Pic/num2Y.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        // Answer-slot backgrounds at 45 by 35: IconO marks a normal slot, IconG the slot receiving
        // input, and IconR a wrong answer after the end.
        findIconsizes(45, 35);
        IconW = new ImageIcon(new ImageIcon("Files/Pic/num1W.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        IconO = new ImageIcon(new ImageIcon("Files/Pic/num1O.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        IconG = new ImageIcon(new ImageIcon("Files/Pic/num1G.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        IconR = new ImageIcon(new ImageIcon("Files/Pic/num1R.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        findIconsizes(54, 40);
        enterIcon = new ImageIcon(new ImageIcon("Files/Pic/enter.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        findIconsizes(30, 30);
        circleIcon = new ImageIcon(new ImageIcon("Files/Pic/circleB.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        findIconsizes(30, 30);
        circleWIcon = new ImageIcon(new ImageIcon("Files/Pic/circleW.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        circledotIcon = new ImageIcon(new ImageIcon("Files/Pic/circledot.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        findIconsizes(50, 50);
        speakingIcon = new ImageIcon(new ImageIcon("Files/Pic/speaking.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));
        notspeakingIcon = new ImageIcon(new ImageIcon("Files/Pic/notspeaking.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        findIconsizes(680, 75);
        answersIcon = new ImageIcon(new ImageIcon("Files/Pic/answerpanel.gif").getImage().getScaledInstance(xIconWidth, yIconHeight, Image.SCALE_SMOOTH));

        // define buttons as image labels
        playb = new JButton(playIcon);
        exitb = new JButton(byeIcon);
        exithelpb = new JButton(exitinstructionsIcon);
        gob = new JButton(goIcon1);
        go1b = new JButton(goIcon1);
        go2b = new JButton(goIcon1);
        theendb = new JButton(theendIcon);
        homeb = new JButton(homeIcon);
        instructions1b = new JButton(instructionsIcon);

        // int history button
        fontSize = (int) (18 * xpixel);
        historyb = new JButton("ΙΣΤΟΡΙΚΟ");
        historyb.setFont(new Font("Serif", Font.PLAIN, fontSize));
        historyb.setForeground(Color.blue);
        historyb.addActionListener(this);

        // init new history button
        newhistoryb = new JButton("ΔΙΑΓΡΑΦΗ ΙΣΤΟΡΙΚΟΥ");
        newhistoryb.setFont(new Font("Serif", Font.PLAIN, fontSize));
        newhistoryb.addActionListener(this);
        newhistoryb.setForeground(Color.blue);

        // define arrays of labels
        operationPanelLabel = new JLabel[21];
        for (int i = 1; i < 21; i++) {
            operationPanelLabel[i] = new JLabel(yellowIcon);
        }

        fontSize = (int) (30 * xpixel);
        linenumberLabel = new JLabel[11];
        for (int i = 0; i < 11; i++) {
            linenumberLabel[i] = new JLabel();
            linenumberLabel[i].setForeground(Color.blue);
            linenumberLabel[i].setHorizontalAlignment(SwingConstants.CENTER);
            linenumberLabel[i].setVerticalAlignment(SwingConstants.CENTER);
            linenumberLabel[i].setFont(new Font("Serif", Font.BOLD, fontSize));
            linenumberLabel[i].setText(Integer.toString(i));
        }

        fontSize = (int) (23 * xpixel);
        // For each exercise row, column 0 is the fraction bar, column 1 the numerator "1" and
        // column 2 the denominator; the same bar, numerator and denominator layout is used by
        // helpfractionLabel in the help screens.
        fractionLabel = new JLabel[11][7];
        for (int i = 0; i < 11; i++) {
            for (int j = 0; j < 7; j++) {
                fractionLabel[i][j] = new JLabel();
                fractionLabel[i][j].setForeground(Color.blue);
                fractionLabel[i][j].setHorizontalAlignment(SwingConstants.CENTER);
                fractionLabel[i][j].setVerticalAlignment(SwingConstants.CENTER);
                fractionLabel[i][j].setFont(new Font("Serif", Font.BOLD, fontSize));
            }
        }
        helpfractionLabel = new JLabel[7];
        for (int i = 0; i < 7; i++) {
            helpfractionLabel[i] = new JLabel();
            helpfractionLabel[i].setForeground(Color.blue);
            helpfractionLabel[i].setHorizontalAlignment(SwingConstants.CENTER);
            helpfractionLabel[i].setVerticalAlignment(SwingConstants.CENTER);
            helpfractionLabel[i].setFont(new Font("Serif", Font.BOLD, fontSize));
        }

        fontSize = (int) (36 * xpixel);
        // Columns per row: 0 and 1 hold connecting words, 2 the whole number X, 3 the entered
        // answer (the only clickable column), and 4 the correct result shown after the end.
        textnumberLabel = new JLabel[21][5];
        for (int i = 0; i < 21; i++) {
            for (int j = 0; j < 5; j++) {
                textnumberLabel[i][j] = new JLabel();
                textnumberLabel[i][j].setForeground(Color.blue);
                textnumberLabel[i][j].setHorizontalAlignment(SwingConstants.CENTER);
                textnumberLabel[i][j].setVerticalAlignment(SwingConstants.CENTER);
                textnumberLabel[i][j].setFont(new Font("Serif", Font.BOLD, fontSize));
            }
        }

        // Ten rows by three columns for the history table (date, successes, time); row and column
        // 0 stay null and are never added.
        historyLabel = new JLabel[11][4];
        texthistoryLabel = new JLabel[11][4];
        for (int i = 1; i < 11; i++) {
            for (int j = 1; j < 4; j++) {
                texthistoryLabel[i][j] = new JLabel();
                texthistoryLabel[i][j].setForeground(Color.blue);
                texthistoryLabel[i][j].setHorizontalAlignment(SwingConstants.CENTER);
                texthistoryLabel[i][j].setVerticalAlignment(SwingConstants.CENTER);
                texthistoryLabel[i][j].setFont(new Font("Serif", Font.BOLD, fontSize));
                historyLabel[i][j] = new JLabel(yellowIcon);
            }
        }

        textoperLabel = new JLabel[21];
        for (int i = 1; i < 21; i++) {
            textoperLabel[i] = new JLabel();
            textoperLabel[i].setForeground(Color.blue);
            textoperLabel[i].setHorizontalAlignment(SwingConstants.CENTER);
            textoperLabel[i].setVerticalAlignment(SwingConstants.CENTER);
            textoperLabel[i].setFont(new Font("Serif", Font.BOLD, fontSize));
            textoperLabel[i].setText(":");
        }

        textequalLabel = new JLabel[21];
        for (int i = 1; i < 21; i++) {
            textequalLabel[i] = new JLabel();
            textequalLabel[i].setForeground(Color.blue);
            textequalLabel[i].setHorizontalAlignment(SwingConstants.CENTER);
            textequalLabel[i].setVerticalAlignment(SwingConstants.CENTER);
            textequalLabel[i].setFont(new Font("Serif", Font.BOLD, fontSize));
            textequalLabel[i].setText("=");
        }

        // Column 1 is the background of the answer slot, column 2 the background behind the
        // corrected value shown after the end.
        answerLabel = new JLabel[21][3];
        for (int i = 1; i < 21; i++) {
            for (int j = 1; j < 3; j++) {
                answerLabel[i][j] = new JLabel(IconO);
            }
        }

        uparrowLabel = new JLabel(uparrowIcon);
        downarrowLabel = new JLabel(downarrowIcon);

        arcLabel = new JLabel();

        unitarcLabel = new JLabel[11];
        for (int i = 0; i < 11; i++) {
            unitarcLabel[i] = new JLabel(unitarcIcon);
        }
        starLabel = new JLabel[3];
        for (int i = 1; i < 3; i++) {
            starLabel[i] = new JLabel(starIcon);
        }

        verticallineLabel = new JLabel[11];
        for (int i = 0; i < 11; i++) {
            verticallineLabel[i] = new JLabel(blueIcon);
        }

        numberlineLabel = new JLabel(blueIcon);
        numberlinebaseLabel = new JLabel(aquaIcon);

        instructionsLabel = new JLabel();

        lineLabel = new JLabel[11];
        for (int i = 1; i < 11; i++) {
            lineLabel[i] = new JLabel();
            lineLabel[i].setFont(new Font("Serif", Font.BOLD, fontSize));
            lineLabel[i].setForeground(Color.blue);
            lineLabel[i].setHorizontalAlignment(SwingConstants.LEFT);
            lineLabel[i].setVerticalAlignment(SwingConstants.CENTER);
        }
        chooseLabel = new JLabel(chooseIcon);

        fontSize = (int) (20 * xpixel);
        textchooseLabel = new JLabel("ΕΠΙΛΕΞΕΤΕ:");
        textchooseLabel.setForeground(Color.blue);
        textchooseLabel.setHorizontalAlignment(SwingConstants.CENTER);
        textchooseLabel.setVerticalAlignment(SwingConstants.CENTER);
        textchooseLabel.setFont(new Font("Serif", Font.BOLD, fontSize));

        explain2Panel = new JPanel();
        explain2Panel.setSize((int) (280 * xpixel), (int) (30 * ypixel));
        explain2Panel.setBackground(Color.pink);

        fontSize = (int) (25 * xpixel);
        textbuttonLabel = new JLabel[22];
        // The second assignment is the one in effect, so the digit labels start at 15 scaled
        // points; imagesrun later enlarges digits 1 to 10.
        fontSize = (int) (15 * xpixel);
        for (int i = 0; i < 22; i++) {
            textbuttonLabel[i] = new JLabel();
            textbuttonLabel[i].setFont(new Font("Serif", Font.BOLD, fontSize));
            textbuttonLabel[i].setForeground(Color.blue);
            textbuttonLabel[i].setHorizontalAlignment(SwingConstants.CENTER);
            textbuttonLabel[i].setVerticalAlignment(SwingConstants.CENTER);
        }

        speakingLabel = new JLabel(speakingIcon);
        notspeakingLabel = new JLabel(notspeakingIcon);
        circle2Label = new JLabel(circleWIcon);
        circle1Label = new JLabel(circledotIcon);

        // Help labels 0 to 20 serve the help panels: texthelpLabel[10] holds the arrow hint, [11]
        // to [13] the repeated-addition animation, and helpLabel[19] and [20] the question-mark
        // icons.
        helpLabel = new JLabel[21];
        texthelpLabel = new JLabel[21];
        baseLabel = new JLabel(baseIcon);
        selectionLabel = new JLabel(selectionIcon);
        for (int i = 0; i < 21; i++) {
            helpLabel[i] = new JLabel();
            texthelpLabel[i] = new JLabel();
        }
        opLabel = new JLabel(timesIcon);
        op2Label = new JLabel(divideIcon);
        for (int i = 0; i < 21; i++) {
            fontSize = (int) (40 * xpixel);
            texthelpLabel[i].setFont(new Font("Serif", Font.BOLD, fontSize));
            texthelpLabel[i].setForeground(Color.blue);
            texthelpLabel[i].setHorizontalAlignment(SwingConstants.CENTER);
            texthelpLabel[i].setVerticalAlignment(SwingConstants.CENTER);
        }

        backgroundPanelLabel = new JLabel();
        historyPanelLabel = new JLabel();
        wallPanelLabel = new JLabel();
        floorPanelLabel = new JLabel();
        floorPanelLabel.setIcon(blueIcon);
        wallPanelLabel.setIcon(lightblueIcon);
        infoPanelLabel = new JLabel();
        infoLabel1 = new JLabel();
        infoLabel2 = new JLabel();
        infoPanelLabel.setIcon(pinkIcon);

        explainPanel1 = new JPanel();
        explainPanel1.setSize((int) (300 * xpixel), (int) (30 * ypixel));
        explainPanel1.setBackground(Color.pink);
        fontSize = (int) (22 * xpixel);
        explainLabel = new JLabel[4];
        explainLabel1 = new JLabel(".");
        explainLabel1.setFont(new Font("Serif", Font.BOLD, fontSize));
        explainLabel1.setForeground(Color.blue);
        explainLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        explainLabel1.setVerticalAlignment(SwingConstants.CENTER);

        explainPanelLabel = new JLabel[4];
        for (int i = 1; i < 4; i++) {
            explainPanelLabel[i] = new JLabel(magentaIcon);
        }
        fontSize = (int) (15 * xpixel);
        for (int i = 1; i < 4; i++) {
            explainLabel[i] = new JLabel("");
            explainLabel[i].setFont(new Font("Serif", Font.BOLD, fontSize));
            explainLabel[i].setForeground(Color.blue);
            explainLabel[i].setHorizontalAlignment(SwingConstants.CENTER);
            explainLabel[i].setVerticalAlignment(SwingConstants.CENTER);
        }
        fontSize = (int) (18 * xpixel);
        timesLabel = new JLabel();
        timesLabel.setIcon(timesIcon);
        btimesLabel = new JLabel();
        btimesLabel.setIcon(timesIcon);

        answersPanelLabel1 = new JLabel(magentaIcon);
        answersPanelLabel2 = new JLabel(answersIcon);
        buttonLabel = new JLabel[22];

        //add all items to the frame
        for (int i = 0; i < 11; i++) {
            add(unitarcLabel[i]);
        }
        add(arcLabel);
        for (int i = 0; i < 11; i++) {
            add(verticallineLabel[i]);
            add(linenumberLabel[i]);
        }
        add(numberlineLabel);
        add(numberlinebaseLabel);

        add(exithelpb);
        exithelpb.addActionListener(this);
        add(gob);
        gob.addActionListener(this);

        for (int i = 1; i < 3; i++) {
            add(starLabel[i]);
        }
        for (int i = 1; i < 11; i++) {
            add(lineLabel[i]);
        }
        add(instructionsLabel);

        for (int i = 0; i < 21; i++) {
            add(texthelpLabel[i]);
            add(helpLabel[i]);
            // Each clickable label gets its own listener instance; all instances share the outer
            // state, and mouseClicked reacts only to the sources it tests for.
            texthelpLabel[i].addMouseListener(new theMouseListener());
        }
        for (int i = 0; i < 7; i++) {
            add(helpfractionLabel[i]);
        }
        add(opLabel);
        add(op2Label);

        add(go1b);
        go1b.addActionListener(this);
        add(go2b);
        go2b.addActionListener(this);

        add(baseLabel);
        add(selectionLabel);

        add(uparrowLabel);
        uparrowLabel.addMouseListener(new theMouseListener());
        add(downarrowLabel);
        downarrowLabel.addMouseListener(new theMouseListener());

        add(theendb);
        theendb.addActionListener(this);
        add(playb);
        playb.addActionListener(this);
        add(exitb);
        exitb.addActionListener(this);
        add(homeb);
        homeb.addActionListener(this);
        add(instructions1b);
        instructions1b.addActionListener(this);

        for (int i = 0; i < 21; i++) {
            for (int j = 0; j < 5; j++) {
                add(textnumberLabel[i][j]);
            }
            // Only the answer column of each row listens for clicks, which both selects a slot for
            // editing and, after the end, opens help.
            textnumberLabel[i][3].addMouseListener(new theMouseListener());
        }
        for (int i = 0; i < 11; i++) {
            for (int j = 0; j < 7; j++) {
                add(fractionLabel[i][j]);
            }
        }
        for (int i = 1; i < 21; i++) {
            add(textoperLabel[i]);
            add(textequalLabel[i]);
            for (int j = 1; j < 3; j++) {
                add(answerLabel[i][j]);
                answerLabel[i][j].addMouseListener(new theMouseListener());
            }
        }
        for (int i = 1; i < 21; i++) {
            add(operationPanelLabel[i]);
        }
        for (int i = 1; i < 11; i++) {
            for (int j = 1; j < 4; j++) {
                add(texthistoryLabel[i][j]);
                add(historyLabel[i][j]);
            }
        }
        add(speakingLabel);
        add(notspeakingLabel);
        add(circle1Label);
        circle1Label.addMouseListener(new theMouseListener());
        add(circle2Label);
        circle2Label.addMouseListener(new theMouseListener());
        add(btimesLabel);
        add(textchooseLabel);
        add(chooseLabel);
        // The digit text label is added before its yellow button image so the digit paints over
        // it; only the text label listens, and clicks count only while it is enabled.
        for (int i = 0; i < 22; i++) {
            add(textbuttonLabel[i]);
            buttonLabel[i] = new JLabel();
            add(buttonLabel[i]);
            textbuttonLabel[i].addMouseListener(new theMouseListener());
        }
        add(infoLabel1);
        add(infoLabel2);
        add(infoPanelLabel);
        add(historyb);
        add(newhistoryb);

        for (int i = 1; i < 4; i++) {
            add(explainLabel[i]);
            add(explainPanelLabel[i]);
        }
        add(explainLabel1);
        add(explainPanel1);

        // Full-screen panels added last sit behind everything else, so showing them never covers
        // buttons or text.
        add(backgroundPanelLabel);
        add(historyPanelLabel);
        add(answersPanelLabel1);
        add(answersPanelLabel2);
        add(wallPanelLabel);
        add(floorPanelLabel);
        firsttime = true;
        // Starts on the choice screen with fromwhere still 1; play and exit are the only
        // navigation buttons placed at this point.
        screenForChoices();  // choices screen for case 1
        findtheposition(20, 5, 65, 55);
        playb.setBounds(xpos, ypos, xwidth, yheight );
        findtheposition(20, 70, 65, 55);
        exitb.setBounds(xpos, ypos, xwidth, yheight );
        historyb.setEnabled(true);
        playb.setEnabled(true);
    }

    /**
     * Fits a 1366 by 768 design area to the monitor while keeping its aspect ratio. A monitor
     * relatively wider than the design fills the full height, otherwise the full width; the height
     * is then cut to 96 percent. On 1920 by 1080 the ratio 0.5625 is not below 0.5622, so screenW
     * = 1920, screenH = 1079 then 1035, xpixel about 1.4056 and ypixel about 1.3477.
     */
    public void adjustscreen() {
        // ratios for canvas submapa , height/width
        ratio = 0.56222546f;

        //screenSize is the system os dependent size of the canvasses. it does not equal the resolution  used on screen,
        //which depends on the setting of the monitor
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int screenWidth = screenSize.width;
        int screenHeight = screenSize.height;

        //monitorratio=screenheight/screenwidth
        float monitorratio = 1.f * screenHeight / screenWidth;

        //submapa ratio =sh/sw=768/1366.=0.56222546;
        float submapaRatio = (float) (768. / 1366.);

        //reverse ratio, we use here width/height
        float reversesubmapaRatio = (float) (1366. / 768.);

        //canvas occupies all the screen height
        if (monitorratio < submapaRatio) {
            // Height-limited case, for example 2560 by 1080: screenW = (int)(1.7786 * 1080) = 1920
            // and screenH = 1036 after the 96 percent cut.
            screenH = screenHeight;
            screenW = (int) (reversesubmapaRatio * screenH);
            screenH = (int) (0.960000 * screenH);
            xpixel = screenW / (float) 1366;
            ypixel = screenH / (float) 768;
        } else {
            // canvas occupies all the screen width
            screenW = screenWidth;
            screenH = (int) (screenW * submapaRatio);
            screenH = (int) (0.960000 * screenH);
            xpixel = screenW / (float) 1366;
            ypixel = screenH / (float) 768;
        }
    }

    /**
     * Removes the last digit entered at postowrite, if any, then rebuilds the shown text from the
     * cells that are not -1. With digits 1 and 2 stored, cell 2 becomes -1, the count drops to 1
     * and "1" is written.
     */
    public void deletedigit() {
        int i = 1;
        if (alldigits[postowrite] > 0) {
            thedigit[postowrite][alldigits[postowrite]] = -1;
            alldigits[postowrite]--;
        }
        String stw = "";
        for (i = 1; i < 3; i++) {
            if (thedigit[postowrite][i] > -1) {
                stw = stw + Integer.toString(thedigit[postowrite][i]);
            }
        }
        writenumber(stw);
        stofposition[postowrite] = stw;
    }

    /**
     * Writes into the help text label whose index equals postowrite; position 3 is also copied
     * into label 5. A postowrite of 0 or less writes nothing.
     */
    public void writenumber(String st) {
        if (postowrite > 0) {
            texthelpLabel[postowrite].setText(st);
        }
        if (postowrite == 3) {
            texthelpLabel[5].setText(st);
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        // history button press
        if (e.getSource() == historyb) {
            displayHistory();
        }
        // clear history button press
        if (e.getSource() == newhistoryb) {
            // Opening a Formatter on the file truncates it to zero length, so opening and closing
            // at once empties the history; the arrays in memory are replaced at the next read.
            HistoryData data = new HistoryData();
            data.openfile();
            data.closefile();
            clearHistoryDisplay();
        }
        if (e.getSource() == playb) {
            // fromwhere 2 tells the close handler that play is active; play is disabled so a new
            // round cannot start over the current one until clearinstructions or the choice screen
            // enables it again.
            fromwhere = 2;
            clearScreenOfplay();
            screenForPlay();
            playb.setEnabled(false);
        }
        if (e.getSource() == homeb) {
            fromwhere = 1;
            clearScreenOfplay();
            screenForChoices();
            // Home, end and instructions are hidden by zero bounds because they belong only to the
            // play screen; screenForPlay places them again.
            homeb.setBounds(0,0,0,0);
            theendb.setBounds(0,0,0,0);
            instructions1b.setBounds(0,0,0,0);
        }
        if (e.getSource() == instructions1b) {
            // All navigation is disabled while instructions show; exithelpb leads to
            // clearinstructions, which enables them again according to stage.
            instructions1b.setEnabled(false);
            exitb.setEnabled(false);
            theendb.setEnabled(false);
            homeb.setEnabled(false);
            playb.setEnabled(false);
            writeinstructions(stage);
        }
        if (e.getSource() == gob) {
            // The go arrow on the first-time instructions starts the exercises; it sets the same
            // stage and issolving state that imagesrun sets directly on later rounds.
            stage = 2;
            clearinstructions();
            writeexercises();
            issolving = true;
        }
        if (e.getSource() == go1b) {
            // Pressing one help arrow disables the other so a help session follows a single path;
            // gostep is raised before the thread starts so the thread draws the new step.
            go2b.setEnabled(false);
            gostep++;
            new Thread(new givehelp1()).start();
        }
        if (e.getSource() == go2b) {
            go1b.setEnabled(false);
            gostep++;
            new Thread(new givehelp2()).start();
        }
        if (e.getSource() == theendb) {
            exerciseison = false;
            gob.setEnabled(false);
            theendb.setEnabled(false);
            exitb.setEnabled(false);
            instructions1b.setEnabled(false);
            playb.setEnabled(false);
            homeb.setEnabled(false);
            issolving = false;
            // The order matters: the time and success count must be set before the history record
            // is written and before the summary text reads them. Seconds are truncated, so 95,400
            // ms gives 95.
            time2 = System.currentTimeMillis();
            theSeconds = (int) ((time2 - time1) / 1000);
            stage = 3;
            finddateString();
            findthesuccesses();
            Dealwritehistoryfile();
            buttonsnotenabled();
            writeinstructions(3);
            firsttime = false;
            // Marks each wrong or empty answer in red and shows the correct value beside it. Rows
            // 6 to 10 are in the right column, so j maps them back to 1 to 5; for i = 7, j = 2 and
            // the value goes at design x 1170, y 130.
            for (int i = 1; i < 11; i++) {
                if (theAnswer[i] != theRezult[i] || theAnswerst[i] == "") {
                    int j = i;
                    if (i > 5) {
                        j = i - 5;
                    }
                    answerLabel[i][1].setIcon(IconR);
                    textnumberLabel[i][4].setText(Integer.toString(theRezult[i]));
                    if (i < 6) {
                        findtheposition(610, -30 + 80 * j, 45, 35);
                    } else {
                        findtheposition(1170, -30 + 80 * j, 45, 35);
                    }
                    textnumberLabel[i][4].setBounds(xpos, ypos, xwidth, yheight);
                    answerLabel[i][2].setBounds(xpos, ypos, xwidth, yheight);
                    answerLabel[i][2].setIcon(IconO);
                }
            }
        }
        if (e.getSource() == exitb) {
            // Any exception from the exit call is swallowed, leaving the frame as it was.
            try {
                AppLauncher.returnToGrLoaderAndExit(Mtesting19.class, this.level, this.caseNumber, this.page,
                        this.choice, this.fromwhereLoader, this.userId);
            } catch (Exception ex) {
            }
        }
        if (e.getSource() == exithelpb) {
            // The same button closes both the instruction panel and the help panel, since
            // clearinstructions hides the widgets of both.
            clearinstructions();
        }
    }

    /* changes the coordinates of the parameters from integers calculated on the basis of the submapa to coordinates of the actual canvas
     * xpixel and ypixel are multiplication factors for all quantities
     */
    public void findtheposition(int x, int y, int w, int h) {
        // Results land in shared fields; with xpixel about 1.4056 and ypixel about 1.3477, (200,
        // 40, 1020, 460) gives xpos 281, ypos 53, xwidth 1433 and yheight 619, truncated rather
        // than rounded.
        xpos = (int) (x * xpixel);
        ypos = (int) (y * ypixel);
        xwidth = (int) (w * xpixel);
        yheight = (int) (h * ypixel);
    }

    public void findIconsizes(int wicons, int hicons) {
        // Same scaling as findtheposition but for icon images; a design size of 35 by 35 becomes
        // 49 by 47 at the scale above.
        xIconWidth = (int) (wicons * xpixel);
        yIconHeight = (int) (hicons * ypixel);
    }

    /**
     * Lays out the ten exercises as "το 1/n του X =" rows, rows 1 to 5 on the left and 6 to 10 on
     * the right, each row at design y -40 + 80 * i, then starts the timer and makes slot 1 the
     * active answer. It needs defineexercise to have filled number[] first.
     */
    public void writeexercises() {
        int i;

        // find number and fraction  labels positions
        for (i = 1; i < 11; i++) {
            // The whole number X is written for all ten rows up front, and each loop only
            // positions it.
            textnumberLabel[i][2].setText(Integer.toString(number[i][1]));
        }
        i = 1;
        while (i < 6) {

            // assign left columns entree
            findtheposition(200, -40 + 80 * i, 400, 65);
            operationPanelLabel[i].setBounds(xpos, ypos, xwidth, yheight);
            findtheposition(205, -30 + 80 * i, 60, 35);
            textnumberLabel[i][0].setText("το");
            textnumberLabel[i][0].setBounds(xpos, ypos, xwidth, yheight);
            findtheposition(287, -40 + 80 * i, 45, 35);
            // For row 1 the numerator sits at design y 40, the 4-unit bar at y 70 and the
            // denominator at y 68, stacking into a fraction.
            fractionLabel[i][1].setText("1");
            fractionLabel[i][1].setBounds(xpos, ypos, xwidth, yheight);

            //Icon
            fractionLabel[i][0].setIcon(blueIcon);
            findtheposition(285, -10 + 80 * i, 49, 4);
            fractionLabel[i][0].setBounds(xpos, ypos, xwidth, yheight);
            findtheposition(287, -12 + 80 * i, 45, 35);
            fractionLabel[i][2].setText(Integer.toString(number[i][2]));
            fractionLabel[i][2].setBounds(xpos, ypos, xwidth, yheight);

            findtheposition(345, -30 + 80 * i, 80, 35);
            textnumberLabel[i][1].setText("του ");
            textnumberLabel[i][1].setBounds(xpos, ypos, xwidth, yheight);

            findtheposition(430, -30 + 80 * i, 45, 35);
            textnumberLabel[i][2].setBounds(xpos, ypos, xwidth, yheight);

            findtheposition(475, -30 + 80 * i, 45, 35);
            textequalLabel[i].setBounds(xpos, ypos, xwidth, yheight);
            findtheposition(530, -30 + 80 * i, 45, 35);
            // The answer text and its slot background share the same bounds; the text was added to
            // the frame earlier, so it paints on top of the slot.
            textnumberLabel[i][3].setBounds(xpos, ypos, xwidth, yheight);

            answerLabel[i][1].setBounds(xpos, ypos, xwidth, yheight);
            i++;
        }

        // assign right columns entree
        i = 1;
        while (i < 6) {
            findtheposition(760, -40 + 80 * i, 400, 65);
            operationPanelLabel[i + 5].setBounds(xpos, ypos, xwidth, yheight);

            findtheposition(765, -30 + 80 * i, 60, 35);
            textnumberLabel[i + 5][0].setText("το");
            textnumberLabel[i + 5][0].setBounds(xpos, ypos, xwidth, yheight);

            findtheposition(847, -40 + 80 * i, 45, 35);
            fractionLabel[i + 5][1].setText("1");
            fractionLabel[i + 5][1].setBounds(xpos, ypos, xwidth, yheight);

            //Icon
            fractionLabel[i + 5][0].setIcon(blueIcon);
            findtheposition(845, -10 + 80 * i, 49, 4);
            fractionLabel[i + 5][0].setBounds(xpos, ypos, xwidth, yheight);

            findtheposition(847, -12 + 80 * i, 45, 35);
            fractionLabel[i + 5][2].setText(Integer.toString(number[i + 5][2]));
            fractionLabel[i + 5][2].setBounds(xpos, ypos, xwidth, yheight);

            findtheposition(915, -30 + 80 * i, 80, 35);
            textnumberLabel[i + 5][1].setText("του ");
            textnumberLabel[i + 5][1].setBounds(xpos, ypos, xwidth, yheight);

            findtheposition(980, -30 + 80 * i, 45, 35);
            textnumberLabel[i + 5][2].setBounds(xpos, ypos, xwidth, yheight);

            findtheposition(1035, -30 + 80 * i, 45, 35);
            textequalLabel[i + 5].setBounds(xpos, ypos, xwidth, yheight);

            findtheposition(1090, -30 + 80 * i, 45, 35);
            textnumberLabel[i + 5][3].setBounds(xpos, ypos, xwidth, yheight);

            answerLabel[i + 5][1].setBounds(xpos, ypos, xwidth, yheight);
            i++;
        }

        // The solving time starts here rather than at the play click, so time spent reading the
        // first-time instructions is not counted.
        time1 = System.currentTimeMillis();
        gob.setEnabled(false);
        homeb.setEnabled(true);
        theendb.setEnabled(true);
        instructions1b.setEnabled(true);
        stage = 2;
        buttonsenabled();
        // Answers begin at slot 1 shown green; the digit click handler writes to postowrite.
        postowrite = 1;
        answerLabel[1][1].setIcon(IconG);
    }

    /**
     * Adds the exercise X = n1 * n2, 1/n1 of X with answer n2, when all rules hold: X at most 60,
     * no repeat of the same X and n, a denominator different from the previous exercise, at most
     * one exercise whose denominator is 0, at most 2 easy, 5 medium and 5 hard exercises, and at
     * most three uses of any denominator. On acceptance every counter and array is updated
     * together.
     */
    public void findacceptchoice(int n1, int n2) {
        acceptchoice = true;
        int difficulty = 1;

        // The 60 limit matches the range stated on the choice screen.
        if (n1 * n2 > 60) {
            acceptchoice = false;
        }
        if (allexercises > 0) {
            // The loop stops as soon as a duplicate is found because acceptchoice is part of its
            // condition; & is evaluated without short-circuit, which is harmless for these boolean
            // operands.
            for (int i = 1; (i < allexercises + 1) & acceptchoice; i++) {
                if (n1 * n2 == number[i][1] & n1 == number[i][2]) {
                    acceptchoice = false;
                }
            }
        }
        // Two exercises in a row never share a denominator.
        if (allexercises > 0 && n1 == number[allexercises][2]) {
            acceptchoice = false;
        }
        if (acceptchoice) {
            // Later rules override earlier ones, so order matters: n1 = 3, n2 = 5 starts at 2 and
            // becomes 3 through the n1 == 3 rule, while n1 = 6, n2 = 10 becomes 3 through n1 > 5
            // and then back to 1 through n2 == 10.
            difficulty = 2;
            if (n1 == 1 || n2 == 1 || n1 == 0 || n2 == 0) {
                difficulty = 1;
            }
            if (n1 == 2 & n2 < 7) {
                difficulty = 1;
            }
            if (n1 == 3 & n2 < 4) {
                difficulty = 1;
            }
            if (n1 > 5 & n2 > 2) {
                difficulty = 3;
            }
            if (n1 == 3 & n2 > 4) {
                difficulty = 3;
            }
            if (n1 == 4 & n2 > 3) {
                difficulty = 3;
            }
            if (n1 == 5 & n2 > 3) {
                difficulty = 3;
            }
            if (n2 == 10) {
                difficulty = 1;
            }
        }
        // j counts how many exercises, this one included, have a denominator of 0.
        int j = 0;
        if (acceptchoice) {
            if (n2 == 0) {
                j++;
            }
            if (allexercises > 0) {
                for (int i = 1; i < allexercises + 1; i++) {
                    if (number[i][2] == 0) {
                        j++;
                    }
                }
            }
            if (n2 == 0 & j > 1) {
                acceptchoice = false;
            }
        }
        // The quotas add up to 12, which leaves room for the 10 exercises defineexercise asks for.
        if (difficulty == 1 & oflevel[1] + 1 > 2) {
            acceptchoice = false;
        }
        if (difficulty == 2 & oflevel[2] + 1 > 5) {
            acceptchoice = false;
        }
        if (difficulty == 3 & oflevel[3] + 1 > 5) {
            acceptchoice = false;
        }
        if (allnumber[n1] > 2) {
            acceptchoice = false;
        }
        if (acceptchoice) {
            allexercises++;
            number[allexercises][1] = n1 * n2;
            number[allexercises][2] = n1;
            theRezult[allexercises] = n2;
            oflevel[difficulty]++;
            difficculty[allexercises] = difficulty;
            allnumber[n1]++;
        }

    }

    /**
     * Clears the data of the previous round and draws random pairs, n1 from 2 to 6 and n2 from 1
     * to 10, until findacceptchoice has accepted ten. The draw loop has no cap, so it ends only
     * when the rules leave enough acceptable pairs.
     */
    public void defineexercise() {
        int n1 = 0, n2 = 0;
        Random rand = new Random();
        // Indices 0 to 16 are reset; slots 11 to 16 become unanswered with result 0, which other
        // methods take into account.
        for (int i = 0; i < 17; i++) {
            allnumber[i] = 0;
            theRezult[i] = 0;
            theAnswer[i] = 0;
            theAnswerst[i] = "";
            for (int j = 1; j < 3; j++) {
                number[i][j] = 0;
            }
            isgivenanswer[i] = false;
        }
        for (int i = 1; i < 4; i++) {
            oflevel[i] = 0;
        }
        allexercises = 0;
        while (allexercises < 10) {
            n1 = rand.nextInt(5) + 2;
            n2 = rand.nextInt(10) + 1;
            findacceptchoice(n1, n2);
        }
    }

    /**
     * Finds the lowest slot from 1 to 16 without an answer; 17 means none. Slots 11 to 16 are
     * never answered, so once the ten real slots are filled the search stops at 11, a row that
     * writeexercises does not place.
     */
    public void findthenextfreeposition() {
        int i = 1;
        postowrite = 17;
        boolean success = false;
        while (i < 17 & success == false) {
            if (isgivenanswer[i] == false) {
                postowrite = i;
                success = true;
            }
            i++;
        }
    }

    /**
     * Fills textofline for a screen phase: 1 is the first-time text, 2 the short reminder, 3 the
     * result summary. Any other n leaves the previous lines in place.
     */
    public void definetext(int n) {

        switch (n) {
            case 1:
                textofline[1] = "Οι οδηγίες αυτές παρουσιάζονται μόνο την πρώτη φορά. ";
                textofline[2] = "Για να παρουσιαστούν οι ασκήσεις πρέπει να κάνεις κλίκ στο πλήκτρο με το βέλος.";
                textofline[3] = "Πλάι από την πρώτη άσκηση θα παρουσιαστεί  πράσινη θέση για να γραφτεί ";
                textofline[4] = "η απάντηση. Όταν  κάνεις κλικ σε πλήκτρο με τους αριθμούς,ο αριθμός  θα ";
                textofline[5] = "γραφτεί στην πράσινη θέση . Όταν απαντήσεις στην πρώτη άσκηση θα ";
                textofline[6] = "παρουσιαστεί νέα πράσινη θέση για την επόμενη απάντηση. ";
                textofline[7] = "Αν θέλεις να διορθώσεις μια απάντηση κάνε κλικ πάνω της και θα γίνει ";
                textofline[8] = "πράσινη.";
                textofline[9] = "Όταν τελειώσεις όλες τις ασκήσεις θα πρέπει να κάνεις κλικ στο πλήκτρο 'τέλος'.";
                break;
            case 2:
                textofline[1] = "Αν θέλεις να διορθώσεις μια απάντηση κάνε  κλικ πάνω της και θα γίνει";
                textofline[2] = "πράσινη.";
                textofline[3] = "Όταν τελειώσεις όλες τις ασκήσεις θα πρέπει να κάνεις κλικ στο πλήκτρο 'τέλος'.";
                break;
            case 3:
                // The summary recomputes the success count so the text matches the current
                // answers.
                findthesuccesses();
                textofline[1] = "Είχες " + Integer.toString(theSuccesses) + " σωστές απαντήσεις στις 10 ασκήσεις";
                // 125 seconds gives min 2 and sec 5; a single minute or second uses the singular
                // word and zero minutes leaves the minutes out.
                int min = theSeconds / 60;
                int sec = theSeconds % 60;
                String stmin = Integer.toString(min) + " λεπτά και  ";
                if (min == 1) {
                    stmin = "1  λεπτό και  ";
                }
                if (min == 0) {
                    stmin = " ";
                }
                String stsec = Integer.toString(sec) + " δευτερόλεπτα";
                if (sec == 1) {
                    stsec = "1 δευτερόλεπτο";
                }
                textofline[2] = "σε χρόνο " + stmin + stsec;
                textofline[3] = "Αν θέλεις να δείs ένα τρόπο με τον οποίο  μπορούσες  να εργαστείς, κάνε κλικ";
                textofline[4] = "πάνω σε λανθασμένη κόκκινη απάντηση";
                textofline[5] = "Αν θέλεις να ξανακάνεις την εξέταση κάνε κλικ στο πρώτο πλήκτρο όταν";
                textofline[6] = "θα είναι ενεργοποιημένο";
                break;
        }
    }
    // write instructions n =1 first time n =2 during the exercises n =3  end of exercises

    public void writeinstructions(int n) {
        int i = 1;
        definetext(n);
        switch (n) {
            case 1:
                findtheposition(200, 40, 1020, 460);
                instructionsLabel.setBounds(xpos, ypos, xwidth, yheight);
                instructionsLabel.setIcon(pinkIcon);

                findtheposition(230, 440, 50, 40);
                exithelpb.setBounds(xpos, ypos, xwidth, yheight);
                findtheposition(290, 440, 50, 40);
                gob.setBounds(xpos, ypos, xwidth, yheight);
                gob.setEnabled(true);

                fontSize = (int) (xpixel * 28);
                for (i = 1; i < 10; i++) {
                    findtheposition(220, 10 + 40 * i, 1000, 40);
                    lineLabel[i].setFont(new Font("Serif", Font.BOLD, fontSize));
                    lineLabel[i].setText(textofline[i]);
                    lineLabel[i].setBounds(xpos, ypos, xwidth, yheight);
                }
                break;
            case 2:
                findtheposition(200, 550, 1020, 160);
                instructionsLabel.setBounds(xpos, ypos, xwidth, yheight);
                instructionsLabel.setIcon(pinkIcon);

                findtheposition(230, 660, 50, 40);
                exithelpb.setBounds(xpos, ypos, xwidth, yheight);
                fontSize = (int) (xpixel * 28);
                for (i = 1; i < 3; i++) {
                    findtheposition(230, 520 + 35 * i, 1000, 35);
                    lineLabel[i].setFont(new Font("Serif", Font.BOLD, fontSize));
                    lineLabel[i].setText(textofline[i]);
                    lineLabel[i].setBounds(xpos, ypos, xwidth, yheight);
                }
                break;
            case 3:
                findtheposition(200, 390, 1020, 340);
                instructionsLabel.setBounds(xpos, ypos, xwidth, yheight);
                instructionsLabel.setIcon(pinkIcon);
                findtheposition(240, 670, 50, 40);
                exithelpb.setBounds(xpos, ypos, xwidth, yheight);

                fontSize = (int) (xpixel * 28);
                i = 1;
                findtheposition(240, 400, 1000, 35);
                lineLabel[i].setFont(new Font("Serif", Font.BOLD, fontSize));
                lineLabel[i].setText(textofline[i]);
                lineLabel[i].setBounds(xpos, ypos, xwidth, yheight);
                findtheposition(240, 435, 1000, 35);
                lineLabel[i + 1].setFont(new Font("Serif", Font.BOLD, fontSize));
                lineLabel[i + 1].setText(textofline[i + 1]);
                lineLabel[i + 1].setBounds(xpos, ypos, xwidth, yheight);
                int y = 470;
                if (theSuccesses < 10) {
                    for (i = 1; i < 3; i++) {
                        y = y + 35;
                        findtheposition(240, y, 1000, 35);
                        lineLabel[i + 2].setFont(new Font("Serif", Font.BOLD, fontSize));
                        lineLabel[i + 2].setText(textofline[i + 2]);
                        lineLabel[i + 2].setBounds(xpos, ypos, xwidth, yheight);
                    }
                }
                findtheposition(240, y + 35, 1000, 35);
                lineLabel[5].setFont(new Font("Serif", Font.BOLD, fontSize));
                lineLabel[5].setText(textofline[5]);
                lineLabel[5].setBounds(xpos, ypos, xwidth, yheight);

                findtheposition(240, y + 70, 1000, 35);
                lineLabel[6].setFont(new Font("Serif", Font.BOLD, fontSize));
                lineLabel[6].setText(textofline[6]);
                lineLabel[6].setBounds(xpos, ypos, xwidth, yheight);
                // 8 successes earn one star, 9 or 10 earn two.
                if (theSuccesses > 7) {
                    findtheposition(900, 400, 60, 60);
                    starLabel[1].setBounds(xpos, ypos, xwidth, yheight);
                }
                if (theSuccesses > 8) {
                    findtheposition(970, 400, 60, 60);
                    starLabel[2].setBounds(xpos, ypos, xwidth, yheight);
                }
                break;
        }
    }

    /**
     * The digit click handler checks isEnabled on these labels, so enabling or disabling them
     * switches answer input on and off.
     */
    public void buttonsenabled() {
        for (int i = 0; i < 22; i++) {
            textbuttonLabel[i].setEnabled(true);
        }
    }

    public void buttonsnotenabled() {
        for (int i = 0; i < 22; i++) {
            textbuttonLabel[i].setEnabled(false);
        }
    }

    /**
     * Prepares the help panel for the answer at postowrite before any step is drawn. thehelp 1
     * shows only go1b, 2 shows go2b above go1b, and 3 shows only go2b in go1b's spot. gostep is
     * set to -1 so the first arrow press, which raises it first, draws step 0.
     */
    public void givehelp() {
        int i;
        fontSize = (int) (xpixel * 30);
        for (i = 0; i < 21; i++) {
            texthelpLabel[i].setFont(new Font("Serif", Font.BOLD, fontSize));
            texthelpLabel[i].setHorizontalAlignment(SwingConstants.LEFT);
        }

        findtheposition(180, 10, 1070, 570);
        baseLabel.setBounds(xpos, ypos, xwidth, yheight);
        findtheposition(230, 520, 50, 40);
        exithelpb.setBounds(xpos, ypos, xwidth, yheight);
        findtheposition(290, 520, 50, 40);
        go1b.setBounds(xpos, ypos, xwidth, yheight);

        if (thehelp == 2) {
            findtheposition(290, 470, 50, 40);
            go2b.setBounds(xpos, ypos, xwidth, yheight);
        }
        if (thehelp == 3) {
            findtheposition(290, 520, 50, 40);
            go2b.setBounds(xpos, ypos, xwidth, yheight);
            go1b.setBounds(0, 0, 0, 0);
        }
        findtheposition(350, 520, 800, 40);
        texthelpLabel[10].setText("(κάνε κλικ στο βέλος, αν είναι ενεργοποιημένο)");
        if (thehelp == 2) {
            texthelpLabel[10].setText("(κάνε κλικ σε ένα βέλος, αν είναι ενεργοποιημένο)");
        }
        texthelpLabel[10].setBounds(xpos, ypos, xwidth, yheight);
        ycoordinate = 30;
        gostep = -1;
    }

    /**
     * Hides both the instruction panel and any help panel and enables navigation again. Play is
     * enabled only outside the solving phase and the end button only inside it, so a running round
     * cannot be restarted from here.
     */
    public void clearinstructions() {
        instructionsLabel.setBounds(0, 0, 0, 0);
        exithelpb.setBounds(0, 0, 0, 0);
        gob.setBounds(0, 0, 0, 0);
        go1b.setBounds(0, 0, 0, 0);
        go2b.setBounds(0, 0, 0, 0);
        instructions1b.setEnabled(true);
        for (int i = 0; i < 7; i++) {
            helpfractionLabel[i].setBounds(0, 0, 0, 0);
        }
        for (int i = 1; i < 11; i++) {
            lineLabel[i].setBounds(0, 0, 0, 0);
        }
        exitb.setEnabled(true);
        baseLabel.setBounds(0, 0, 0, 0);
        for (int i = 0; i < 21; i++) {
            texthelpLabel[i].setBounds(0, 0, 0, 0);
            helpLabel[i].setBounds(0, 0, 0, 0);
        }
        for (int i = 0; i < 11; i++) {
            texthelpLabel[i].setBounds(0, 0, 0, 0);
            verticallineLabel[i].setBounds(0, 0, 0, 0);
            linenumberLabel[i].setBounds(0, 0, 0, 0);
            unitarcLabel[i].setBounds(0, 0, 0, 0);
        }
        numberlinebaseLabel.setBounds(0, 0, 0, 0);
        numberlineLabel.setBounds(0, 0, 0, 0);
        arcLabel.setBounds(0, 0, 0, 0);
        go2b.setBounds(0, 0, 0, 0);
        if (stage != 2) {
            playb.setEnabled(true);
        }
        homeb.setEnabled(true);
        exitb.setEnabled(true);
        instructions1b.setEnabled(true);
        if (stage == 2) {
            theendb.setEnabled(true);
        }
        starLabel[1].setBounds(0, 0, 0, 0);
        starLabel[2].setBounds(0, 0, 0, 0);
    }

    /**
     * The day-month-year pattern contains no commas, which readRecords needs because it splits
     * each history line at commas.
     */
    public void finddateString() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
        strDate = sdf1.format(date);
    }

    /**
     * Counts slots 1 to 16 whose answer matches the result and whose text is not empty. The text
     * test keeps slots 11 to 16, where both values are 0, from counting as six extra successes.
     */
    public void findthesuccesses() {
        theSuccesses = 0;
        for (int i = 1; i < 17; i++) {
            if (theAnswer[i] == theRezult[i] & theAnswerst[i] != "") {
                theSuccesses++;
            }
        }

    }

    /**
     * Starts a round: places digit buttons 1 to 10 at design x 385 to 970, 65 apart, generates the
     * exercises, then shows the first-time instructions with digit input disabled or goes straight
     * to the exercises.
     */
    public void imagesrun() {

        exerciseison = true;
        int i;
        //positions of the number button labels
        issolving = false;
        fontSize = (int) (xpixel * 44);
        for (i = 1; i < 11; i++) {
            textbuttonLabel[i].setFont(new Font("Serif", Font.BOLD, fontSize));
            buttonLabel[i].setIcon(nullIconY);
            textbuttonLabel[i].setText(Integer.toString(i));
            findtheposition(320 + i * 65, 630, 60, 50);
            buttonLabel[i].setBounds(xpos, ypos, xwidth, yheight);
            textbuttonLabel[i].setBounds(xpos, ypos, xwidth, yheight);
        }

        findtheposition(370, 620, 675, 70);
        answersPanelLabel1.setBounds(xpos, ypos, xwidth, yheight);

        defineexercise();

        // End and exit are disabled at first; the instructions path leaves exit off until the user
        // leaves the panel, while later rounds turn it back on right away.
        theendb.setEnabled(false);
        exitb.setEnabled(false);
        if (firsttime) {
            stage = 1;
            instructions1b.setEnabled(false);
            homeb.setEnabled(false);
            buttonsnotenabled();     //disable the button press
            writeinstructions(1);
        } else {
            stage = 2;
            exitb.setEnabled(true);
            homeb.setEnabled(true);
            instructions1b.setEnabled(true);
            writeexercises();
            issolving = true;
        }
    }

    /**
     * Moves the history table and headers to x -1000 and zero size so they cannot be seen or
     * clicked; the arrows and stars are zeroed.
     */
    public void clearHistoryDisplay() {
        int i, j;

        for (i = 1; i < 4; i++) {
            explainPanelLabel[i].setBounds(-1000, 0, 0, 0);
            explainLabel[i].setBounds(-1000, 0, 0, 0);
        }
        for (i = 1; i < 11; i++) {
            for (j = 1; j < 4; j++) {
                historyLabel[i][j].setBounds(-1000, 0, 0, 0);
                texthistoryLabel[i][j].setBounds(-1000, 0, 0, 0);
            }
        }
        uparrowLabel.setBounds(0, 0, 0, 0);
        downarrowLabel.setBounds(0, 0, 0, 0);
        starLabel[1].setBounds(0, 0, 0, 0);
        starLabel[2].setBounds(0, 0, 0, 0);
    }

    /**
     * Builds the start screen: blue left half with the description text, light blue right half
     * where the history table appears. The description matches the limits the generator uses, X up
     * to 60 and n from 2 to 6.
     */
    public void screenForChoices() {
        clearHistoryDisplay();

        playb.setEnabled(true);
        for (int i = 1; i < 4; i++) {
            explainPanelLabel[i].setBounds(0, 0, 0, 0);
            explainLabel[i].setBounds(0, 0, 0, 0);
        }
        explainPanel1.setBounds(-1000, 0, 0, 0);
        explainLabel1.setBounds(-1000, 0, 0, 0);

        for (int i = 0; i < 22; i++) {
            // Digit buttons, help labels and the history table are parked off-screen so nothing
            // from a previous round or help panel stays visible.
            textbuttonLabel[i].setBounds(-1000, 0, 0, 0);
            buttonLabel[i].setBounds(-1000, 0, 0, 0);
        }
        for (int i = 1; i < 11; i++) {
            for (int j = 1; j < 4; j++) {
                historyLabel[i][j].setBounds(-1000, 0, 0, 0);
                texthistoryLabel[i][j].setBounds(-1000, 0, 0, 0);
            }
        }
        for (int i = 0; i < 21; i++) {
            helpLabel[i].setBounds(-1000, 0, 0, 0);
            texthelpLabel[i].setBounds(-1000, 0, 0, 0);
        }
        opLabel.setBounds(-1000, 0, 0, 0);
        op2Label.setBounds(-1000, 0, 0, 0);

        // left side background
        backgroundPanelLabel.setBounds(0, 0, screenW/2, screenH);
        backgroundPanelLabel.setIcon(blueIcon);

        historyPanelLabel.setIcon(lightblueIcon);
        historyPanelLabel.setBounds(screenW/2, 0, screenW/2, screenH);
        findtheposition(70, 160, 530, 80);
        infoPanelLabel.setBounds(xpos, ypos, xwidth, yheight);
        fontSize = (int) (xpixel * 22);
        infoLabel1.setFont(new Font("Serif", Font.BOLD, fontSize));
        infoLabel1.setForeground(Color.blue);
        infoLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        infoLabel1.setVerticalAlignment(SwingConstants.CENTER);
        infoLabel1.setText("1/ν  ΑΡΙΘΜΟΥ  ΜΕΧΡΙ  ΤΟ  60 ");
        infoLabel2.setFont(new Font("Serif", Font.BOLD, fontSize));
        infoLabel2.setForeground(Color.blue);
        infoLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        infoLabel2.setVerticalAlignment(SwingConstants.CENTER);
        infoLabel2.setText("ΚΑΙ  ν  ΑΠΟ  2 - 6");
        findtheposition(70, 160, 530, 40);
        infoLabel1.setBounds(xpos, ypos, xwidth, yheight);
        findtheposition(70, 160 + 35, 530, 40);
        infoLabel2.setBounds(xpos, ypos, xwidth, yheight);

        findtheposition(700, 20, 170, 30);
        historyb.setBounds(xpos, ypos, xwidth, yheight);
        findtheposition(890, 20, 250, 30);
        newhistoryb.setBounds(xpos, ypos, xwidth, yheight);
        clearHistoryDisplay();

    }

    /**
     * Hides every exercise row, clears the entered answer text and resets slot icons to the normal
     * look, so a new round or the start screen begins without leftovers. Row indices up to 16 are
     * covered, beyond the ten in use.
     */
    public void clearScreenOfplay() {
        for (int i = 0; i < 17; i++) {
            textnumberLabel[i][0].setBounds(0, 0, 0, 0);
            textnumberLabel[i][1].setBounds(0, 0, 0, 0);
            textnumberLabel[i][2].setBounds(0, 0, 0, 0);
            textnumberLabel[i][3].setBounds(0, 0, 0, 0);
            textnumberLabel[i][3].setText("");
        }
        for (int i = 1; i < 11; i++) {
            for (int j = 0; j < 3; j++) {
                fractionLabel[i][j].setBounds(0, 0, 0, 0);
            }
        }
        for (int i = 1; i < 17; i++) {
            operationPanelLabel[i].setBounds(0, 0, 0, 0);
            textoperLabel[i].setBounds(0, 0, 0, 0);
            textequalLabel[i].setBounds(0, 0, 0, 0);
            answerLabel[i][1].setBounds(0, 0, 0, 0);
            answerLabel[i][1].setIcon(IconO);
            textnumberLabel[i][4].setBounds(0, 0, 0, 0);
            answerLabel[i][2].setBounds(0, 0, 0, 0);
        }
        starLabel[1].setBounds(0, 0, 0, 0);
        starLabel[2].setBounds(0, 0, 0, 0);

    }

    /**
     * Hides the help panel widgets; help labels are parked at x -1000 rather than just zeroed.
     */
    public void clearhelp() {
        baseLabel.setBounds(0, 0, 0, 0);
        selectionLabel.setBounds(0, 0, 0, 0);
        exithelpb.setBounds(0, 0, 0, 0);
        gob.setBounds(0, 0, 0, 0);
        for (int i = 0; i < 7; i++) {
            helpfractionLabel[i].setBounds(0, 0, 0, 0);
        }
        for (int i = 0; i < 21; i++) {
            helpLabel[i].setBounds(-1000, 0, 0, 0);
            texthelpLabel[i].setBounds(-1000, 0, 0, 0);
        }
        starLabel[1].setBounds(0, 0, 0, 0);
        starLabel[2].setBounds(0, 0, 0, 0);
    }

    /**
     * Removes the start-screen panels, draws the play backdrop with the wall over the top three
     * quarters and the floor under it, places home, instructions and end, and then starts the
     * round through imagesrun.
     */
    public void screenForPlay() {
        clearHistoryDisplay();
        backgroundPanelLabel.setBounds(-3000, 0, 0, 0);
        historyPanelLabel.setBounds(-3000, 0, 0, 0);
        historyb.setBounds(-400, 0, 0, 0);
        newhistoryb.setBounds(-400, 0, 0, 0);
        infoPanelLabel.setBounds(-3000, 0, 0, 0);
        backgroundPanelLabel.setBounds(-1000, 0, 0, 0);
        historyPanelLabel.setBounds(-1000, 0, 0, 0);
        infoLabel1.setBounds(-1000, 0, 0, 0);
        infoLabel2.setBounds(-1000, 0, 0, 0);
        wallPanelLabel.setBounds(0, 0, screenW, (int) (0.75 * screenH));
        floorPanelLabel.setBounds(0, (int) (0.75 * screenH), screenW, (int) (0.25 * screenH));
        findtheposition(20, 135, 65, 55);
        homeb.setBounds(xpos, ypos, xwidth, yheight );
        findtheposition(20, 200, 65, 55);
        instructions1b.setBounds(xpos, ypos, xwidth, yheight );
        instructions1b.setEnabled(true);
        findtheposition(20, 200 + 65, 65, 55);
        theendb.setBounds(xpos, ypos, xwidth, yheight );
        theendb.setEnabled(true);
        imagesrun();
    }

    /**
     * Opening and closing a Formatter leaves an empty file, creating it if absent; readhistoryfile
     * and readRecords call this when there is nothing to read.
     */
    public void initialiseHistory() {

        HistoryData data = new HistoryData();
        data.openfile();
        data.closefile();
    }

    /**
     * Rewrites the whole history file with the new result appended. The old records must be read
     * into memory first, because opening the Formatter truncates the file; each old record is then
     * written back in order before the new one.
     */
    public void Dealwritehistoryfile() {
        history.readhistoryfile();
        HistoryData data1 = new HistoryData();
        data1.openfile();
        for (int i = 1; i < allrecords + 1; i++) {
            data1.addRecord(stdate[i], succ[i], sec[i]);
        }
        data1.addRecord(strDate, theSuccesses, theSeconds);
        data1.closefile();
    }

    /**
     * Formats each stored time: 125 gives "2  m. and 5 s." and 45 gives "45 s."; the minutes part
     * is left out when there are none.
     */
    public void makesttime() {
        int min, secs;
        for (int i = 1; i < allrecords + 1; i++) {
            min = sec[i] / 60;
            secs = sec[i] % 60;
            String stin = "";
            String stsec = "";
            if (min > 0) {
                stin = Integer.toString(min) + "  m. and ";
            }
            stsec = Integer.toString(secs) + " s.";
            sttime[i] = stin + stsec;
        }
    }

    // read history record
    public void displayHistory() {
        history.readhistoryfile();
        int i, j;
        fontSize = (int) (xpixel * 26);
        for (i = 1; i < 11; i++) {
            for (j = 1; j < 4; j++) {
                texthistoryLabel[i][j].setFont(new Font("Serif", Font.BOLD, fontSize));
            }
        }
        fontSize = (int) (xpixel * 24);
        for (i = 1; i < 4; i++) {
            explainLabel[i].setFont(new Font("Serif", Font.BOLD, fontSize));
        }
        explainLabel[1].setText("ημερομηνία");
        explainLabel[2].setText("επιτ. στις 10 ασκήσεις");
        explainLabel[3].setText("χρόνος");
        makesttime();
        findtheposition(700, 70, 170, 40);
        explainLabel[1].setBounds(xpos, ypos, xwidth, yheight);
        explainPanelLabel[1].setBounds(xpos, ypos, xwidth, yheight);
        findtheposition(890, 70, 240, 40);
        explainLabel[2].setBounds(xpos, ypos, xwidth, yheight);
        explainPanelLabel[2].setBounds(xpos, ypos, xwidth, yheight);
        findtheposition(1150, 70, 180, 40);
        explainLabel[3].setBounds(xpos, ypos, xwidth, yheight);
        explainPanelLabel[3].setBounds(xpos, ypos, xwidth, yheight);

        int ifrom = 1;
        int yfromplus = 70;
        if (allrecords > 10) {
            ifrom = allrecords - 9;
            findtheposition(940, 630, 40, 60);
            downarrowLabel.setBounds(xpos, ypos, xwidth, yheight);
            findtheposition(1040, 630, 40, 60);
            uparrowLabel.setBounds(xpos, ypos, xwidth, yheight);
            uparrowLabel.setEnabled(false);
            downarrowLabel.setEnabled(true);
        }
        // theFirst is the record in row 1, and the arrow handlers scroll from it.
        theFirst = ifrom;
        j = 0;
        for (i = ifrom; i < allrecords + 1; i++) {
            j++;
            findtheposition(700, (yfromplus + 50 * j), 170, 40);
            historyLabel[j][1].setBounds(xpos, ypos, xwidth, yheight);
            texthistoryLabel[j][1].setBounds(xpos, ypos, xwidth, yheight);
            texthistoryLabel[j][1].setText(stdate[i]);
            findtheposition(890, (yfromplus + 50 * j), 240, 40);
            historyLabel[j][2].setBounds(xpos, ypos, xwidth, yheight);
            texthistoryLabel[j][2].setBounds(xpos, ypos, xwidth, yheight);
            texthistoryLabel[j][2].setText(Integer.toString(succ[i]));
            findtheposition(1150, (yfromplus + 50 * j), 180, 40);
            historyLabel[j][3].setBounds(xpos, ypos, xwidth, yheight);
            texthistoryLabel[j][3].setBounds(xpos, ypos, xwidth, yheight);
            texthistoryLabel[j][3].setText(sttime[i]);
        }
    }

    /**
     * One handler class for every clickable label: history scrolling, the circle toggle, answer
     * slots and digit buttons. Each branch compares the event source, so one instance can be
     * attached to many labels.
     */
    class theMouseListener extends MouseInputAdapter {

        public theMouseListener() {
        }

        @Override
        public void mouseClicked(MouseEvent e) {
            int i, k;
            // Down shows one older record: with theFirst 5, rows show records 4 to 13 and theFirst
            // becomes 4. The theFirst > 1 test alone stops scrolling past the oldest record.
            if (e.getSource() == downarrowLabel) {
                k = theFirst-1;
                if (theFirst > 1) {
                    for (i = 1; i < 11; i++) {
                        texthistoryLabel[i][1].setText(stdate[k]);
                        texthistoryLabel[i][2].setText(Integer.toString(succ[k]));
                        texthistoryLabel[i][3].setText(sttime[k]);
                        k++;
                    }
                    theFirst--;
                    if (theFirst == allrecords - 9) {
                        uparrowLabel.setEnabled(false);
                    } else {
                        uparrowLabel.setEnabled(true);
                    }
                    if (theFirst == 1) {
                        downarrowLabel.setEnabled(false);
                    } else {
                        downarrowLabel.setEnabled(true);
                    }
                }
            }
            // Up shows one newer record: with theFirst 4, rows show 5 to 14 and theFirst becomes
            // 5; the allrecords - 9 bound keeps the last row on the newest record.
            if (e.getSource() == uparrowLabel) {
                k = theFirst;
                if (theFirst < allrecords - 9) {
                    for (i = 1; i < 11; i++) {
                        k++;
                        texthistoryLabel[i][1].setText(stdate[k]);
                        texthistoryLabel[i][2].setText(Integer.toString(succ[k]));
                        texthistoryLabel[i][3].setText(sttime[k]);
                    }
                    theFirst++;
                    if (theFirst == allrecords - 9) {
                        uparrowLabel.setEnabled(false);
                    } else {
                        uparrowLabel.setEnabled(true);
                    }
                    if (theFirst == 1) {
                        downarrowLabel.setEnabled(false);
                    } else {
                        downarrowLabel.setEnabled(true);
                    }
                }
            }
            // The two circles act as a pair where one always holds the dot.
            if (e.getSource() == circle1Label) {
                circle1Label.setIcon(circledotIcon);
                circle2Label.setIcon(circleWIcon);
            }
            if (e.getSource() == circle2Label) {
                circle1Label.setIcon(circleWIcon);
                circle2Label.setIcon(circledotIcon);
            }
            for (i = 1; i < 17; i++) {
                if (e.getSource() == textnumberLabel[i][3]) {
                    // During solving, clicking an answer makes that slot the target again: the old
                    // target loses its green mark and the slot is cleared and marked unanswered,
                    // so the next digit click fills it.
                    if (issolving) {
                        if (postowrite < 17) {
                            answerLabel[postowrite][1].setIcon(IconO);
                        }
                        postowrite = i;
                        isgivenanswer[postowrite] = false;
                        textnumberLabel[i][3].setText("");
                        theAnswer[postowrite] = 0;
                        theAnswerst[postowrite] = "";
                        answerLabel[postowrite][1].setIcon(IconG);
                    }
                    // help is offered after the end only for a wrong or missing answer
                    if (!exerciseison && !issolving && !(theAnswer[i] == theRezult[i] && theAnswerst[i] != "")) {
                        clearinstructions();
                        ycoordinate = 0;
                        gostep = 0;

                        go1b.setEnabled(true);
                        go2b.setEnabled(true);
                        playb.setEnabled(false);
                        homeb.setEnabled(false);
                        exitb.setEnabled(false);
                        instructions1b.setEnabled(false);
                        exithelpb.setEnabled(true);
                        postowrite = i;
                        // Chooses the help path: X of 0, a quotient of 1, or n of 10 or 1 give
                        // variant 1 (go1b only); n of 4, 5 or 6 gives 2 (both arrows); anything
                        // else gives 3 (repeated addition only). For example 12 with n = 3 gives
                        // 3, and 20 with n = 5 gives 2.
                        if (number[i][1] == 0 || number[i][1] / number[i][2] == 1 || number[i][2] == 10 || number[i][2] == 1) {
                            thehelp = 1;
                        } else if (number[i][2] == 4 || number[i][2] == 5 || number[i][2] == 6) {
                            thehelp = 2;
                        } else {
                            thehelp = 3;
                        }
                        givehelp();
                    }
                }
            }
            for (i = 0; i < 22; i++) {
                // Disabled digit labels are ignored, which keeps input off before the go arrow and
                // after the end. Each click stores the digit in the active slot and moves the
                // green mark to the next free one.
                if (e.getSource() == textbuttonLabel[i] && textbuttonLabel[i].isEnabled()) {
                    issolving = true;
                    textnumberLabel[postowrite][3].setText(Integer.toString(i));
                    answerLabel[postowrite][1].setIcon(IconO);
                    theAnswer[postowrite] = i;
                    theAnswerst[postowrite] = Integer.toString(i);
                    isgivenanswer[postowrite] = true;
                    findthenextfreeposition();
                    if (postowrite < 17) {
                        answerLabel[postowrite][1].setIcon(IconG);
                    }
                }
            }
        }

        @Override
        public void mouseDragged(MouseEvent e) {
        }

        @Override
        public void mousePressed(MouseEvent e) {
        }

        public void mouseExited(Event evt) {
        }

        @Override
        public void mouseReleased(MouseEvent e) {
        }

        @Override
        public void mouseEntered(MouseEvent e) {
        }
    }

    // HistoryData class declaration
    class HistoryData {

        /**
         * Writer for the history file, open between openfile and closefile; each HistoryData has
         * its own.
         */
        private Formatter output;

        /**
         * Returns 0 when the file could be opened for writing and 1 otherwise, leaving output
         * null; opening truncates an existing file.
         */
        public int openfile() {
            try {
                File dataFile = DataPaths.getDataFile("Files/" + filenameSt);
                output = new Formatter(dataFile);
                return 0;
            } catch (Exception e) {
                output = null;
                return 1;
            }

        }

        public void closefile() {
            if (output != null) {
                output.close();
                output = null;
            }
        }

        /**
         * Opens the history file as UTF-8 into the outer input field, so readRecords on any
         * HistoryData reads from it; returns 1 and leaves input null when the file is not found.
         */
        public int openfileRead() {
            try {
                File dataFile = DataPaths.getDataFile("Files/" + filenameSt);
                input = new Scanner(dataFile, "UTF-8");
                return 0;
            } catch (FileNotFoundException e) {
                input = null;
                return 1;
            }
        }

        public void closefileRead() {
            if (input != null) {
                input.close();
                input = null;
            }
        }

        /**
         * Reads all records into the outer arrays through a fresh HistoryData; when the file
         * cannot be opened, an empty file is created instead and the arrays stay as they were.
         */
        public void readhistoryfile() {
            int error;
            HistoryData data = new HistoryData();
            error = data.openfileRead();
            if (error == 0) {
                data.readRecords();
                data.closefileRead();
            } else {
                initialiseHistory();
            }
        }

        /**
         * Parses lines of the form date,successes,seconds into stdate, succ and sec at the line's
         * position starting from 1. For example a line with date text followed by ",8,95" gives
         * succ 8 and sec 95. Each non-empty line must hold both commas, since the scans run until
         * they find one. allrecords becomes the number of lines, blank ones included.
         */
        public void readRecords() {
            int i, n = 0;
            String st1;
            i = 0;
            int ipos = 0;
            int jpos = 0;
            while (input.hasNextLine()) {
                i++;
                String st = input.nextLine();
                n = st.length();
                jpos = 0;
                ipos = 0;
                if (n > 0) {
                    boolean found1 = false;
                    while (found1 == false) {
                        st1 = st.substring(jpos, jpos + 1);
                        if (st1.equals(",")) {
                            found1 = true;
                            stdate[i] = st.substring(ipos, jpos);

                            ipos = jpos + 1;
                        }
                        jpos++;
                    }
                    boolean found2 = false;
                    while (found2 == false) {
                        st1 = st.substring(jpos, jpos + 1);
                        if (st1.equals(",")) {
                            found2 = true;
                            String sts = st.substring(ipos, jpos);

                            succ[i] = Integer.parseInt(sts);
                            ipos = jpos + 1;
                        }
                        jpos++;
                    }

                }

                if (n > 0) {

                    // Everything after the second comma is the seconds value.
                    String sts1 = st.substring(ipos, n);

                    sec[i] = Integer.parseInt(sts1);
                }
            }

            allrecords = i;

            // n keeps the length of the last line read, so an empty file leaves it at 0 and leads
            // to initialiseHistory.
            if (n == 0) {
                initialiseHistory();
            }
        }

        /**
         * Writes one line in the same date,successes,seconds form that readRecords parses;
         * openfile must have succeeded first, because the line goes to output.
         */
        public void addRecord(String thedate, int succ, int sec) {

            HistoryRecord record = new HistoryRecord();
            record.setThedate(thedate);
            record.setSuccesses(succ);
            record.setSeconds(sec);

            output.format("%s,%d,%d\n",
                    record.getThedate(), record.getSuccesses(),
                    record.getSeconds());
        }
    }

    /**
     * Value holder for one history line, used only to pass the three values to the format call.
     */
    class HistoryRecord {

        private String thedate;
        private int successes;
        private int seconds;

        public HistoryRecord() {
            this("", 0, 0);
        }

        public HistoryRecord(String thedate, int succ, int sec) {
            setThedate(thedate);
            setSuccesses(succ);
            setSeconds(sec);
        }

        public void setThedate(String str) {
            thedate = str;
        }

        public String getThedate() {
            return thedate;
        }

        public void setSuccesses(int succ) {
            successes = succ;
        }

        public int getSuccesses() {
            return successes;
        }

        public void setSeconds(int sec) {
            seconds = sec;
        }

        public int getSeconds() {
            return seconds;
        }
    }

    /**
     * Draws one step of the division help on a worker thread, chosen by gostep: 0 the heading with
     * the fraction, 1 the division "X : n =", 2 the method for equal numbers or for n of 4, 5 or
     * 6, 3 and 4 the two intermediate results. Any exception ends the step silently.
     */
    class givehelp1 implements Runnable {

        @Override
        public void run() {
            try {
                int i;
                fontSize = (int) (xpixel * 30);
                for (i = 0; i < 21; i++) {
                    texthelpLabel[i].setFont(new Font("Serif", Font.BOLD, fontSize));
                    texthelpLabel[i].setHorizontalAlignment(SwingConstants.LEFT);
                    texthelpLabel[i].setForeground(Color.blue);
                }

                int result = number[postowrite][1];
                int n2 = number[postowrite][2];
                String stm1 = "";
                String stin = Integer.toString(result);
                String stn2 = Integer.toString(n2);
                // done is local, so it only stops a second method text within the same step; it
                // resets on every arrow press.
                int done = 0;

                if (gostep == 0) {
                    stm1 = "Για να βρούμε το ";
                    findtheposition(230, 30, 250, 40);
                    texthelpLabel[1].setText(stm1);
                    texthelpLabel[1].setBounds(xpos, ypos, xwidth, yheight);
                    helpfractionLabel[1].setText("1");
                    findtheposition(465, 25, 30, 30);
                    helpfractionLabel[1].setBounds(xpos, ypos, xwidth, yheight);
                    helpfractionLabel[0].setIcon(blueIcon);
                    findtheposition(460, 55, 40, 4);
                    helpfractionLabel[0].setBounds(xpos, ypos, xwidth, yheight);
                    helpfractionLabel[2].setText(stn2);
                    findtheposition(465, 55, 30, 30);
                    helpfractionLabel[2].setBounds(xpos, ypos, xwidth, yheight);
                    stm1 = " του " + stin + "  κάνουμε τη διαίρεση: ";
                    findtheposition(510, 30, 400, 40);
                    texthelpLabel[2].setText(stm1);
                    texthelpLabel[2].setBounds(xpos, ypos, xwidth, yheight);
                }

                if (gostep == 1) {
                    stm1 = stin + " : " + stn2 + " = ";
                    findtheposition(900, 30, 300, 40);
                    texthelpLabel[3].setText(stm1);
                    texthelpLabel[3].setBounds(xpos, ypos, xwidth, yheight);
                    findtheposition(1000, 30, 50, 40);
                    helpLabel[20].setBounds(xpos, ypos, xwidth, yheight);
                    ycoordinate = 30;
                }
                if (gostep == 2) {
                    // Equal numbers give 1 directly, so the arrow is disabled and no later step
                    // follows; done keeps 4 with 4 from also getting the halving text.
                    if (done == 0 & n2 == result) {
                        stm1 = "Το αποτέλεσμα της διαίρεσης ίσων αριθμών είναι 1";
                        ycoordinate = ycoordinate + 40;
                        findtheposition(230, ycoordinate, 1000, 40);
                        texthelpLabel[4].setText(stm1);
                        texthelpLabel[4].setBounds(xpos, ypos, xwidth, yheight);
                        go1b.setEnabled(false);
                        done = 1;
                    }

                    if (done == 0 & n2 == 4) {
                        stm1 = "Το αποτέλεσμα της διαίρεσης με το 4 μπορούμε να το βρούμε";
                        ycoordinate = ycoordinate + 40;
                        findtheposition(230, ycoordinate, 1000, 40);
                        texthelpLabel[4].setText(stm1);
                        texthelpLabel[4].setBounds(xpos, ypos, xwidth, yheight);
                        stm1 = "αν διαιρέσουμε τον αριθμό με το 2 και το αποτέλεσμα ξανά με το 2";
                        ycoordinate = ycoordinate + 40;
                        findtheposition(230, ycoordinate, 1000, 40);
                        texthelpLabel[5].setText(stm1);
                        texthelpLabel[5].setBounds(xpos, ypos, xwidth, yheight);
                    }

                    if (done == 0 & n2 == 5) {
                        stm1 = "Το αποτέλεσμα της διαίρεσης με το 5 μπορούμε να το βρούμε";
                        ycoordinate = ycoordinate + 40;
                        findtheposition(230, ycoordinate, 1000, 40);
                        texthelpLabel[4].setText(stm1);
                        texthelpLabel[4].setBounds(xpos, ypos, xwidth, yheight);
                        stm1 = "αν πολλαπλασιάσουμε τον αριθμό με το 2 ";
                        ycoordinate = ycoordinate + 40;
                        findtheposition(230, ycoordinate, 1000, 40);
                        texthelpLabel[5].setText(stm1);
                        texthelpLabel[5].setBounds(xpos, ypos, xwidth, yheight);
                        stm1 = "και διαιρέσουμε το αποτέλεσμα με το 10";
                        ycoordinate = ycoordinate + 40;
                        findtheposition(230, ycoordinate, 1000, 40);
                        texthelpLabel[9].setText(stm1);
                        texthelpLabel[9].setBounds(xpos, ypos, xwidth, yheight);
                    }

                    if (done == 0 & n2 == 6) {
                        stm1 = "Το αποτέλεσμα της διαίρεσης με το 6 μπορούμε να το βρούμε αν";
                        ycoordinate = ycoordinate + 40;
                        findtheposition(230, ycoordinate, 1100, 40);
                        texthelpLabel[4].setText(stm1);
                        texthelpLabel[4].setBounds(xpos, ypos, xwidth, yheight);
                        stm1 = "διαιρέσουμε τον αριθμό με το 2 και μετά διαιρέσουμε το αποτέλεσμα με το  3";
                        ycoordinate = ycoordinate + 40;
                        findtheposition(230, ycoordinate, 1000, 40);
                        texthelpLabel[5].setText(stm1);
                        texthelpLabel[5].setBounds(xpos, ypos, xwidth, yheight);
                    }
                }
                // For 24 with n = 4 this shows 24 : 2 = 12; for 35 with n = 5 it shows 35 x 2 =
                // 70; for 36 with n = 6 it shows 36 : 2 = 18. For other denominators stm1 stays
                // empty and an empty line is placed.
                if (gostep == 3) {
                    if (done == 0 & n2 == 4) {
                        String stres2 = Integer.toString(result / 2);
                        stm1 = "Έχουμε     " + stin + " : 2 = " + stres2;
                    }
                    if (n2 == 5) {
                        String stres2 = Integer.toString(2 * result);
                        stm1 = "Έχουμε      " + stin + " x 2 = " + stres2;
                    }
                    if (n2 == 6) {
                        String stres2 = Integer.toString(result / 2);
                        stm1 = "Έχουμε      " + stin + " : 2 = " + stres2;
                    }
                    ycoordinate = ycoordinate + 40;
                    findtheposition(230, ycoordinate, 1000, 40);
                    texthelpLabel[6].setText(stm1);
                    texthelpLabel[6].setBounds(xpos, ypos, xwidth, yheight);
                }
                // Finishes the example: 12 : 2 = 6, 70 : 10 = 7, or 18 : 3 = 6, then disables the
                // arrow because this path has no more steps.
                if (gostep == 4) {
                    if (done == 0 & n2 == 4) {
                        String stres2 = Integer.toString(result / 2);
                        String stres4 = Integer.toString(result / 4);
                        stm1 = "και          " + stres2 + " : 2 = " + stres4;
                    }
                    if (n2 == 5) {
                        String stres2 = Integer.toString(2 * result);
                        String stres5 = Integer.toString(result / 5);
                        stm1 = "και          " + stres2 + " : 10 = " + stres5;
                    }
                    if (n2 == 6) {
                        String stres2 = Integer.toString(result / 2);
                        String stres6 = Integer.toString(result / 6);
                        stm1 = "και          " + stres2 + " : 3 = " + stres6;
                    }
                    ycoordinate = ycoordinate + 40;
                    findtheposition(230, ycoordinate, 1000, 40);
                    texthelpLabel[7].setText(stm1);
                    texthelpLabel[7].setBounds(xpos, ypos, xwidth, yheight);
                    go1b.setEnabled(false);
                    done = 1;
                }

            } catch (Exception ex) {
            }
        }
    }

    /**
     * Draws one step of the repeated-addition help on a worker thread: 0 the heading, 1 the
     * division, 2 the multiplication with a question mark for the unknown, 3 the counting
     * instruction, 4 an animation adding n until X is reached. The pauses run on this thread
     * rather than the event thread.
     */
    class givehelp2 implements Runnable {

        @Override
        public void run() {
            try {
                int i;
                fontSize = (int) (xpixel * 30);
                for (i = 0; i < 21; i++) {
                    texthelpLabel[i].setFont(new Font("Serif", Font.BOLD, fontSize));
                    texthelpLabel[i].setHorizontalAlignment(SwingConstants.LEFT);
                    texthelpLabel[i].setForeground(Color.blue);
                }

                helpLabel[19].setIcon(unknownIcon);
                helpLabel[20].setIcon(unknownIcon);

                int n2 = number[postowrite][2];
                int result = number[postowrite][1];
                // X was built as n1 * n2, so this division is exact and n is the answer; n2 is at
                // least 2 from the generator.
                int n = result / n2;

                String stin = Integer.toString(result);
                String stn2 = Integer.toString(n2);
                String stm = "";

                String stm1 = "";
                if (gostep == 0) {
                    stm1 = "Για να βρούμε το ";
                    findtheposition(230, 30, 250, 40);
                    texthelpLabel[1].setText(stm1);
                    texthelpLabel[1].setBounds(xpos, ypos, xwidth, yheight);
                    helpfractionLabel[1].setText("1");
                    findtheposition(465, 25, 30, 30);
                    helpfractionLabel[1].setBounds(xpos, ypos, xwidth, yheight);
                    helpfractionLabel[0].setIcon(blueIcon);
                    findtheposition(460, 55, 40, 4);
                    helpfractionLabel[0].setBounds(xpos, ypos, xwidth, yheight);
                    helpfractionLabel[2].setText(stn2);
                    findtheposition(465, 55, 30, 30);
                    helpfractionLabel[2].setBounds(xpos, ypos, xwidth, yheight);
                    stm1 = " του " + stin + "  κάνουμε τη διαίρεση: ";
                    findtheposition(510, 30, 400, 40);
                    texthelpLabel[2].setText(stm1);
                    texthelpLabel[2].setBounds(xpos, ypos, xwidth, yheight);
                }

                if (gostep == 1) {
                    stm1 = stin + " : " + stn2 + " = ";
                    findtheposition(900, 30, 300, 40);
                    texthelpLabel[3].setText(stm1);
                    texthelpLabel[3].setBounds(xpos, ypos, xwidth, yheight);
                    findtheposition(1000, 30, 50, 40);
                    helpLabel[20].setBounds(xpos, ypos, xwidth, yheight);
                    ycoordinate = 30;
                }
                if (gostep == 2) {
                    stm = "Ξέρουμε ότι : ";
                    ycoordinate = ycoordinate + 40;
                    findtheposition(230, ycoordinate, 1000, 40);
                    texthelpLabel[4].setText(stm);
                    texthelpLabel[4].setBounds(xpos, ypos, xwidth, yheight);
                    findtheposition(230, ycoordinate, 50, 40);

                    ycoordinate = ycoordinate + 40;
                    helpLabel[19].setBounds(xpos, ypos, xwidth, yheight);
                    stm = " x " + stn2 + " = " + stin;
                    findtheposition(320, ycoordinate, 200, 40);
                    texthelpLabel[5].setText(stm);
                    texthelpLabel[5].setBounds(xpos, ypos, xwidth, yheight);
                    findtheposition(270, ycoordinate, 50, 40);
                    helpLabel[19].setBounds(xpos, ypos, xwidth, yheight);
                    stm = "Ο αριθμός που πρέπει να μπεί στη θέση του ερωτηματικού είναι η απάντηση";
                    ycoordinate = ycoordinate + 40;
                    findtheposition(230, ycoordinate, 1000, 40);
                    texthelpLabel[7].setText(stm);
                    texthelpLabel[7].setBounds(xpos, ypos, xwidth, yheight);
                    // Exit and the arrow are disabled during the two-second pause so no other step
                    // or close can start while this one is drawing.
                    exithelpb.setEnabled(false);
                    go2b.setEnabled(false);
                    Thread.sleep(2000);
                    stm = "Αν δεν ξέρουμε τους πολλαπλασιασμούς, βρίσκουμε το αποτέλεσμα έτσι: ";
                    ycoordinate = ycoordinate + 80;
                    findtheposition(230, ycoordinate, 1000, 40);
                    texthelpLabel[8].setText(stm);
                    texthelpLabel[8].setBounds(xpos, ypos, xwidth, yheight);
                    exithelpb.setEnabled(true);
                    go2b.setEnabled(true);
                }
                if (gostep == 3) {
                    stm = "Μετρούμε πόσες φορές πρέπει να προσθέσουμε το " + stn2 + " για να πάρουμε ";
                    ycoordinate = ycoordinate + 40;
                    findtheposition(230, ycoordinate, 1000, 40);
                    texthelpLabel[9].setText(stm);
                    texthelpLabel[9].setBounds(xpos, ypos, xwidth, yheight);
                }
                // For 12 with n = 3 the loop runs four times, one per second, showing 3, then 3 +
                // 3 and so on up to 3 + 3 + 3 + 3, with the count i and the running total 3, 6, 9,
                // 12 moving right by 43 units each time. The arrow stays disabled afterwards
                // because this is the last step.
                if (gostep == 4) {
                    exithelpb.setEnabled(false);
                    go2b.setEnabled(false);
                    stm = " ";
                    ycoordinate = ycoordinate + 40;
                    for (i = 1; i < n + 1; i++) {
                        String str = Integer.toString(i);
                        String strres = Integer.toString(n2 * i);
                        if (i < n) {
                            stm = stm + Integer.toString(n2) + " + ";
                        }
                        if (i == n) {
                            stm = stm + Integer.toString(n2);
                        }
                        findtheposition(230, ycoordinate, 1000, 40);
                        texthelpLabel[11].setText(stm);
                        texthelpLabel[11].setBounds(xpos, ypos, xwidth, yheight);
                        findtheposition(230, ycoordinate + 40, 50, 40);
                        texthelpLabel[12].setText(str);
                        texthelpLabel[12].setBounds(xpos, ypos, xwidth, yheight);
                        findtheposition(250 + 43 * i, ycoordinate + 40, 50, 40);
                        texthelpLabel[13].setText(strres);
                        texthelpLabel[13].setBounds(xpos, ypos, xwidth, yheight);
                        Thread.sleep(1000);
                    }
                    exithelpb.setEnabled(true);
                    go2b.setEnabled(false);
                }

            } catch (Exception ex) {
            }
        }
    }

}

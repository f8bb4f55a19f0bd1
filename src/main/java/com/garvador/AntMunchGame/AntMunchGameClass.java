/*
 * Runs a single-screen libGDX game in which an ant is swiped across a 5 by 5 grid to eat food
 * while traps (swatters, sandal pairs and spray cans) warn, strike a set of cells and fade, one
 * round after another. render() is the whole game loop: it picks the menu, live play, the death
 * sequence or the intro splash by the flags gameStart, gamePaused and dead, and inside live play
 * it steps each round by stopWatch through warning, strike, fade and reset. Input callbacks store
 * tap and drag positions (xp, yp for buttons; x1, y1, x2, y2 for swipes) that render() reads and
 * clears on later frames. prepareNextSet() lays out each round's traps from the Levels table,
 * while donutCheck() and scoreHandler() shorten the warning and raise the level as food is eaten.
 * Scores go to Preferences and to the GoogleServicesInterface given to the constructor, and ads go
 * through the AdsController.
 */
package com.garvador.AntMunchGame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.Random;

/**
 * Serves as both the Game and its own InputProcessor, registered in create(); the input methods
 * only record positions, and render() decides what a tap or drag does based on the screen that is
 * showing.
 */
public class AntMunchGameClass extends Game implements InputProcessor {
	private SpriteBatch batch;
	private Texture backgroundTexture, cookieMacTexture,tartTexture;
	private BitmapFont font, font2, font3;
	private TextureRegion background;
	/**
	 * FitViewport over a fixed 1080 by 1776 world; every layout number in this class is in those
	 * world units, not device pixels.
	 */
	Viewport viewport;
	private Texture guideTexture,introTexture,menuTexture,rateButton, highScoreButton,retryButton,
	enableSoundButton, disableSoundButton,instructionsButton,playButton,rankingsButton,cookieTexture,iceCreamTexture,brownieTexture,pieTexture;
	private TextureRegion main;
	Camera camera;
	private TextureRegion introTR, menuTR,guideTR;
	private Texture donutTexture, pauseButton, scoreFrame, highScoreFrame, highScoreFramePassed,swatTexture,swatImpactTexture;
	private TextureRegion highScoreTR,swatterImpactTR, soundButton;
	Sound more1, more2, muah, nomnom, sugar, sweet, highScoreReached,swatDie,sandDie,sprayDie;
	Music antMusic,menuMusic;
	private Sprite donut;
	private Texture sandLTexture,sandLImpactTexture,sandRTexture,sandRImpactTexture,sprayTexture,cloudTexture ;

	private Texture sprayImpactHQTexture;

	private Texture sandLImpactHQTexture;

	private Texture sandRImpactHQTexture;

	private TextureRegion sprayImpactTR;

	private TextureRegion sandLImpactTR;

	private TextureRegion sandRImpactTR;

	private Texture swatterImpactHQtexture;

	/**
	 * One sprite per possible trap of each kind, MaxNumOfTraps long, reused every round;
	 * sprayCloud holds three clouds per can, at indexes i*3, i*3+1 and i*3+2 for can i.
	 */
	public Sprite[] swatSet, sandLSet, sandRSet,spraySet,sprayCloud;
	
	private Sprite swatterImpact, sandLImpact, sandRImpact,sprayImpact;

	FreeTypeFontGenerator generator;
	FreeTypeFontGenerator.FreeTypeFontParameter parameter,parameter2,parameter3;
	private GlyphLayout glo, glo2, glo3;
	private Random rand = new Random();
	/**
	 * Scratch vector reused by touchDown and touchDragged to unproject device coordinates into
	 * world units.
	 */
	Vector3 touchPort;
	private int fontSize = 78,fontSize2 = 42, fontSize3 = 100;
	//addrandom chance of interstitial ad
	private int adRandom = 1;

	// Variable to store google play service class
	public static GoogleServicesInterface googlePlay;

	// Variable to store ad service class
	private AdsController adsController;

	CellGrid cGrid = new CellGrid();
	NodeGrid nGrid = new NodeGrid();
	/**
	 * Grid the ant and the food move on, sized 5 by 5 in create(); its indexes come from iC, jC
	 * and diC, djC, each kept within 0..4.
	 */
	public Cell[][] cellCenter;
	/**
	 * Trap positions, sized 6 by 6 in create(), one more row and column than the cell grid;
	 * NodeGrid fills it each round and the drawing loops read it through m and n.
	 */
	public Nodes[][] nodeCenter;
	Move mover =  new Move();
	/**
	 * Trap counts per level as {swatters, sandal pairs, spray cans}, indexed by level. Rows are
	 * grouped by their total, which climbs from 1 to 7, so no row needs more than MaxNumOfTraps
	 * sprites of one kind, the length of each sprite array. Moving from row 2 {0,0,1} to row 3
	 * {2,0,0} raises the total from 1 to 2, which is what checkLevelUpDisplay looks for.
	 */
	private int Levels[][] = { { 1, 0, 0}, { 0, 1, 0 }, { 0, 0, 1 }, { 2, 0, 0 }, { 1, 1, 0 }, { 0, 2, 0 }, { 1, 0, 1 }, { 0, 1, 1 }, { 0, 0, 2 }, 
			{ 3, 0, 0 }, { 2, 1, 0 }, { 1, 2, 0 }, { 0, 3, 0 }, { 2, 0, 1 },
			{ 1, 1, 1 }, { 0, 2, 1 }, { 1, 0, 2 }, { 0, 1, 2 }, { 0, 0, 3 }, 
			{ 4, 0, 0 }, { 3, 1, 0 }, { 2, 2, 0}, { 1, 3, 0 }, { 0, 4, 0 }, 
			{ 3, 0, 1 }, { 2, 1, 1 }, { 1, 2, 1 }, { 0, 3, 1 }, { 2, 0, 2 }, 
			{ 1, 1, 2 }, { 0, 2, 2 }, { 1, 0, 3 }, { 0, 1, 3 },{ 0, 0, 4 },
			{ 5, 0, 0 }, { 4, 1, 0 }, { 3, 2, 0 }, { 2, 3, 0}, { 1, 4, 0 }, { 0, 5, 0 }, 
			{ 4, 0, 1 }, { 3, 1, 1 }, { 2, 2, 1 }, { 1, 3, 1 }, { 0, 4, 1 }, 
			{ 3, 0, 2 }, { 2, 1, 2 }, { 1, 2, 2 }, { 0, 3, 2 }, { 2, 0, 3 }, 
			{ 1, 1, 3 }, { 0, 2, 3 }, { 1, 0, 4 }, { 0, 1, 4 },{ 0, 0, 5 },
			{ 6, 0, 0 }, { 5, 1, 0 }, { 4, 2, 0 }, { 3, 3, 0}, { 2, 4, 0}, { 1, 5, 0 }, { 0, 6, 0 }, 
			{ 5, 0, 1 }, { 4, 1, 1 }, { 3, 2, 1 }, { 2, 3, 1 }, { 1, 4, 1 }, { 0, 5, 1 }, 
			{ 4, 0, 2 }, { 3, 1, 2}, { 2, 2, 2 }, { 1, 3, 2 }, { 0, 4, 2 }, 
			{ 3, 0, 3 }, { 2, 1, 3 }, { 1, 2, 3 }, { 0, 3, 3 }, { 2, 0, 4 }, 
			{ 1, 1, 4 }, { 0, 2, 4 }, { 1, 0, 5 }, { 0, 1, 5 },{ 0, 0, 6 },
			{ 7, 0, 0 }, { 6, 1, 0 }, { 5, 2, 0}, { 4, 3, 0 }, { 3, 4, 0}, { 2, 5, 0}, { 1, 6, 0 }, { 0, 7, 0 }, 
			{ 6, 0, 1 }, { 5, 1, 1 }, { 4, 2, 1 }, { 3, 3, 1}, {2, 4, 1 },{ 1, 5, 1 }, { 0, 6, 1 }, 
			{ 5, 0, 2 }, { 4, 1, 2 }, { 3, 2, 2 }, { 2, 3, 2}, { 1, 4, 2 }, { 0, 5, 2 }, 
			{ 4, 0, 3 }, { 3, 1, 3 }, { 2, 2, 3 }, { 1, 3, 3 }, { 0, 4, 3 }, 
			{ 3, 0, 4 },{ 2, 1, 4 }, { 1, 2, 4 }, { 0, 3, 4 }, { 2, 0, 5 }, 
			{ 1, 1, 5 }, { 0, 2, 5 }, { 1, 0, 6 }, { 0, 1, 6 },{ 0, 0, 7 }
	
	};
	
	/**
	 * Right- and left-facing idle and eating animations; switchAnimation picks from them by
	 * heading and animSwitch, where 1 is headmovement, 2 diddle, 3 breathing and 4 yumyum.
	 */
	private TextureAtlas breathingL, yumyumL, headmovementL, diddleL, breathingR, yumyumR, headmovementR, diddleR;
	private Animation<TextureRegion> headmovementRanim, headmovementLanim, diddleLanim, diddleRanim, breathingLanim, breathingRanim, yumyumRanim,
	yumyumLanim, antonAnim;
	/**
	 * Death animations by trap kind; both sandal sides share deadSandals.
	 */
	private TextureAtlas deadSwat, deadSandals, deadSpray;
	/**
	 * antonAtlas and antonAnim are switched together as the current animation; the atlas's first
	 * region serves as the still pose during zooms and animation changes.
	 */
	private TextureAtlas antonAtlas;
	private Animation<TextureRegion> deadSwatanim, deadSandalsanim, deadSprayanim;

	/**
	 * delta is one sixth of the world width (180 units) and is the unit for most sizes and
	 * offsets; stopWatch times the current round phase or death phase; switchRotation is +1 or -1
	 * and flips the food's spin on each pickup.
	 */
	private float delta, screenWidth, screenHeight,stopWatch,switchRotation = 1f;
	/**
	 * iC, jC is the ant's cell and diC, djC the food's; each time a new food cell is drawn it is
	 * redrawn until it differs from the ant's.
	 */
	private int score = 0, highScore = 1,iC, jC, diC, djC;
	/**
	 * level indexes Levels, levelDisplay is the number in the banner, and trapSum is the row total
	 * the banner was last raised for. m and n are scratch node indexes for the drawing loops; x1,
	 * y1 is the swipe anchor and x2, y2 the latest drag point; xp, yp is the last tap, with 0
	 * meaning no tap pending; xptemp, yptemp remember the tap that opened the guide page.
	 */
	private int level = 0, levelDisplay = 1, trapSum = 1, nextAnimSwitch, maxNumberOfLevels = 0, MaxNumOfTraps = 7, numOfSwat = 0,
	numOfSand = 0, numOfSpray = 0, n = 0, m = 0, x1 = 0, y1 = 0, x2 = 0, y2 = 0, xp = 0, yp = 0, xptemp = 0, yptemp = 0, currentDonutSound = 0,
	currentDonutTexture = 0;
	/**
	 * sprayScaleFactor is the spray-can pulse scale; zoomInFactor is the death-screen zoom, 1 at
	 * normal size and up to 4.
	 */
	private float  sandLRotation = 0f, sandRRotation = 0f, swatRot = 0f,sprayScaleFactor = 1f,zoomInFactor = 1;
	/**
	 * sandalRotations and sprayFlashes are how many half-swings and half-pulses fit into one
	 * warning period; countRotation and countScaling count those already done this round.
	 */
	private int sandalRotations = 14, countScaling = 0, sprayFlashes = 5, animSwitch = 1,countRotation = 0;
	/**
	 * The level banner fades and grows for fontAppearTime seconds after fontTimer is reset to 0;
	 * starting fontTimer just past that value keeps the banner hidden until the first level-up.
	 */
	private float fontAlpha = 0, fontScaleFactor = 1.2f, fontAppearTime = 1.5f, fontTimer = fontAppearTime + .1f;
	private boolean roundOver = false, impactOver = false, sandalRotateOut = true,  scaleUp = true, firstScale = true, changeTexture = true, 
	dead = false, loopDeath = false, gameStart = false, zoomItOut = false,  headingRight = true, headingLeft = false, 
	directionChange = false, highScoreNeedsUpdate = true, gamePaused = false, guidePage = false, interAd = true, bannerAd = true, mute = false;
	private float mainWidth = 0, mainHeight = 0, swatWidth = 0, swatHeight = 0, sandLWidth = 0, sandLHeight = 0, sandRWidth = 0, sandRHeight = 0,
			sprayWidth = 0, sprayHeight = 0, cloudWidth = 0, cloudHeight = 0;
	private float swatWidthImpact = 0, swatHeightImpact = 0, sandLWidthImpact = 0, sandLHeightImpact = 0, sandRWidthImpact = 0, sandRHeightImpact = 0,
			cloudWidthImpact = 0, cloudHeightImpact = 0;

	/**
	 * Each flag allows one grid step in its direction. A step clears its own flag and sets the
	 * others, and touchDown sets all four again.
	 */
	private boolean MoveR = true, MoveL = true, MoveU = true, MoveD = true;
	//time fraction of a move or fade, and the moving trap's position
	float  alpha = 0, trapX = 0, trapY = 0;
	/**
	 * Timing in seconds. firstWait is the current round's warning length and firstWaitTemp the one
	 * queued for the next round; transTime, waiting and fadeOut are the move, strike and fade
	 * spans. pauseTime counts up to pauseForThisLong during a freeze. eatDonutTime drives the
	 * music dip after eating: it holds at lowerEndVol for lowerVolTime, then ramps back over
	 * increaseVolTime, so starting it at their sum means full volume. Past levelOfSpeedCap the
	 * warning stops shortening.
	 */
	private float stopWatch2 = 0, firstWait = .95f, firstWaitTemp = .95f, secondWait = .0f,
								waiting = .3f, transTime = .15f, fadeOut = .11f, zoomInTime = .45f, frameTimeDeath = .2f,
								frameTimeAlive = .15f, pauseForThisLong = .5f, pauseTime = pauseForThisLong, lowerEndVol = .25f, 
								lowerVolTime = .47f, increaseVolTime = .15f, eatDonutTime = lowerVolTime + increaseVolTime,
								alphaVol = 0, zoomOutTime = .4f, fadeImpact = .7f, levelOfSpeedCap = 35f;
	/**
	 * Degrees the food turns per frame; render sets it to 0 during a freeze and to 2 otherwise.
	 */
	private float rotatePerFrameDonut = 2f;
	
	//Placements for buttons
	private float pauseButtonWidth = 0f,menuButtonWidth = 0f,menuButtonHeight = 0f,pauseButtonHeight = 0f, 
								deadButtonWidth = 0,deadButtonHeight = 0,soundButtonWidth = 0 , soundButtonHeight = 0;
	
	/**
	 * Button and frame positions are bottom-left corners with y growing upward, as
	 * SpriteBatch.draw expects; the tap tests in render and deadMenu convert them to the top-down
	 * y that touchDown stores.
	 */
	private float pauseButtonX = 0, pauseButtonY = 0, scoreFrameWidth = 0, scoreFrameHeight = 0, scoreFrameX = 0, scoreFrameY = 0,
	highScoreFrameWidth = 0, highScoreFrameHeight = 0, highScoreFrameX = 0, highScoreFrameY = 0, menuButtonX = 0, playButtonY = 0,
	instructionsButtonY = 0, rankingsButtonY = 0,retryButtonX,deadButtonY = 0,rateButtonX,highScoreButtonX, soundButtonX, soundButtonY;

    /**
     * Stores the platform services. The play services object goes into the static googlePlay
     * field, so constructing another game replaces it for every instance.
     */
    public AntMunchGameClass(AdsController adsController,GoogleServicesInterface googlePlay) {
        this.adsController = adsController;
        AntMunchGameClass.googlePlay=googlePlay;
    }

	/**
	 * Builds every resource and layout value that render() and the input callbacks use;
	 * prepareNextSet() at the end needs cellCenter and nodeCenter filled first.
	 */
	@Override
	public void create () {

        //set up camera and viewport
        camera = new OrthographicCamera();
        // viewport.apply() copies the 1080 by 1776 world size into the camera, so screenWidth and
        // screenHeight read just below are those world sizes rather than the device's.
        viewport= new FitViewport(1080, 1776, camera);
        viewport.apply();
        camera.position.set(camera.viewportWidth/2, camera.viewportHeight/2, 0);
        screenWidth = camera.viewportWidth;
        screenHeight = camera.viewportHeight;
        // delta = 1080 / 6 = 180; most sizes below are multiples of it.
        delta = camera.viewportWidth/6;
				touchPort = new Vector3();

        //enables input processing
        Gdx.input.setInputProcessor(this);
        // Keeps the Android back key for keyDown, which turns it into a pause tap or an exit.
        Gdx.input.setCatchBackKey(true);

        //setup up all fonts being used
        font = new BitmapFont();
        font2 = new BitmapFont();
        font3 = new BitmapFont();
        generator = new FreeTypeFontGenerator(Gdx.files.internal("gothFont.otf"));
        parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter2 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter3 = new FreeTypeFontGenerator.FreeTypeFontParameter();
				// Font sizes scale by world width over 1080. With the 1080-wide world the factor
				// is 1, so the sizes stay 78, 42 and 100, and font3 gets a 5-unit black border.
				fontSize = (int) ((screenWidth/1080)*78);
				fontSize2 = (int) ((screenWidth/1080)*42);
				fontSize3 = (int) ((screenWidth/1080)*100);
				parameter.size = fontSize;
				parameter2.size = fontSize2;
				parameter3.size = fontSize3;
				parameter3.borderWidth = (screenWidth/1080)*5;
        parameter3.borderColor = Color.BLACK;
        // The plain BitmapFonts made above are disposed before each one is replaced by a FreeType
        // font.
        font.dispose();
        font = generator.generateFont(parameter); // font size
        font.setColor(Color.BLACK);
        font2.dispose();
        font2 = generator.generateFont(parameter2); // font size
        font2.setColor(Color.BLACK);
        font3.dispose();
        font3 = generator.generateFont(parameter3); // font size
        font3.setColor(Color.WHITE);

				// Prepare preferences for score
				prefs = Gdx.app.getPreferences("savedData");

        // load all music files into pointers
        more1 = Gdx.audio.newSound(Gdx.files.internal("sounds/more1.wav"));
        more2 = Gdx.audio.newSound(Gdx.files.internal("sounds/more2.wav"));
        muah = Gdx.audio.newSound(Gdx.files.internal("sounds/muah.wav"));
        nomnom = Gdx.audio.newSound(Gdx.files.internal("sounds/nomnom.wav"));
        sugar = Gdx.audio.newSound(Gdx.files.internal("sounds/sugar.wav"));
        sweet = Gdx.audio.newSound(Gdx.files.internal("sounds/sweet.wav"));
        highScoreReached = Gdx.audio.newSound(Gdx.files.internal("sounds/highscore.wav"));
        swatDie = Gdx.audio.newSound(Gdx.files.internal("sounds/swatdie.wav"));
        sandDie = Gdx.audio.newSound(Gdx.files.internal("sounds/sandie.wav"));
        sprayDie = Gdx.audio.newSound(Gdx.files.internal("sounds/spraydie.wav"));
        antMusic = Gdx.audio.newMusic(Gdx.files.internal("sounds/antMusic.mp3"));
        menuMusic = Gdx.audio.newMusic(Gdx.files.internal("sounds/menuMusic.mp3"));

        // load all trap textures
        swatTexture = new Texture("swatter.png");
        swatImpactTexture = new Texture("swatterImpact.png");
        sandLTexture = new Texture("sandals-left.png");
        sandLImpactTexture = new Texture("sandals-left-impact.png");
        sandRTexture = new Texture("sandals-right.png");
        sandRImpactTexture = new Texture("sandals-right-impact.png");
        sprayTexture = new Texture("spray-can.png");
        cloudTexture = new Texture("sprayCloud.png");

        // load iterlevel interface element textures
        pauseButton = new Texture("AntMenuHold.png");
        // The pause button is 180 wide with its texture's aspect, centred three quarters of delta
        // from the left edge and delta below the top: x = 135 - 90 = 45.
        pauseButtonWidth = screenWidth/6;
        pauseButtonHeight = pauseButtonWidth*pauseButton.getHeight()/pauseButton.getWidth();
        pauseButtonX = delta*.75f-pauseButtonWidth/2;
        pauseButtonY = screenHeight-delta-pauseButtonHeight/2;

        scoreFrame = new Texture("scoreFrame.png");
        // The score frame is 300 wide and centred horizontally at x = 540 - 150 = 390, on the same
        // line as the pause button.
        scoreFrameWidth = delta*(5f/3f);
        scoreFrameHeight = scoreFrameWidth*scoreFrame.getHeight()/scoreFrame.getWidth();
        scoreFrameX = screenWidth/2-scoreFrameWidth/2;
        scoreFrameY = screenHeight-delta-scoreFrameHeight/2;

        highScoreFrame = new Texture("highScoreDefault.png");
        highScoreFramePassed = new Texture("passHighScore.png");
        highScoreTR = new TextureRegion(highScoreFrame);
        // The high score frame is 270 wide, centred 135 units in from the right edge and lifted by
        // a tenth of its height; render's text offset for font2 uses the same tenth.
        highScoreFrameWidth = screenWidth/4;
        highScoreFrameHeight = highScoreFrameWidth*highScoreFrame.getHeight()/highScoreFrame.getWidth();
        highScoreFrameX = screenWidth-delta*.75f-highScoreFrameWidth/2;
        highScoreFrameY = screenHeight-delta+highScoreFrameHeight/10-highScoreFrameHeight/2;

        //load interfece elements for the death screen
        retryButton = new Texture("retryDead.png");
        rateButton = new Texture("rateGameDead.png");
        highScoreButton = new Texture("highScoreDead.png");
        // Death buttons are 240-unit squares in one row centred at y = 2 * delta = 360, so
        // deadButtonY is 240; retry sits in the middle at x 420, with rate 360 to its right at 780
        // and high score 360 to its left at 60.
        deadButtonWidth = delta*(4f/3f);
        deadButtonHeight = deadButtonWidth;
        deadButtonY = delta*(4f/2f)-deadButtonHeight/2;
        retryButtonX = screenWidth/2-deadButtonWidth/2;
        rateButtonX = retryButtonX + 1.5f*deadButtonWidth;
        highScoreButtonX = retryButtonX - 1.5f*deadButtonWidth;

        //load interface elements for the main menu
        playButton = new Texture("playButton.png");
        instructionsButton = new Texture("instructionsButton.png");
        rankingsButton = new Texture("highScoresButton.png");
        // Menu buttons are 630 wide and start at x 225; instructions sits at half the height
        // (888), with play 1.4 button heights above it and rankings the same distance below.
        menuButtonWidth = 3.5f*delta;
        menuButtonHeight = menuButtonWidth*playButton.getHeight()/playButton.getWidth();
        menuButtonX = screenWidth/2 - menuButtonWidth/2;
        instructionsButtonY = 4*screenHeight/8;
        playButtonY = instructionsButtonY + menuButtonHeight*1.4f;
        rankingsButtonY = instructionsButtonY - menuButtonHeight*1.4f;

        //load sound button
        disableSoundButton = new Texture("disableSound.png");
        enableSoundButton = new Texture("enableSound.png");
        soundButton = new TextureRegion(enableSoundButton);
        // The sound toggle is 144 units square, centred 126 units in from the top-right corner: x
        // = 1080 - 126 - 72 = 882 and y = 1776 - 126 - 72 = 1578.
        soundButtonHeight = soundButtonWidth = delta*.8f;
        soundButtonX = screenWidth - delta*.7f - soundButtonWidth/2;
        soundButtonY = screenHeight - delta*.7f - soundButtonHeight/2;

        //load textures for main character
        headmovementR = new TextureAtlas(Gdx.files.internal("headMovementR.atlas"));
        diddleR = new TextureAtlas(Gdx.files.internal("diddleR.pack"));
        breathingR = new TextureAtlas(Gdx.files.internal("breathingR.pack"));
        yumyumR = new TextureAtlas(Gdx.files.internal("yumyumR.pack"));
        headmovementL = new TextureAtlas(Gdx.files.internal("headMovementL.pack"));
        diddleL = new TextureAtlas(Gdx.files.internal("diddleL.pack"));
        breathingL = new TextureAtlas(Gdx.files.internal("breathingL.pack"));
        yumyumL = new TextureAtlas(Gdx.files.internal("yumyumL.pack"));

        // load ant death animation sheets
        deadSwat = new TextureAtlas(Gdx.files.internal("deadSwat.pack"));
        deadSandals = new TextureAtlas(Gdx.files.internal("deadSandals.pack"));
        deadSpray = new TextureAtlas(Gdx.files.internal("deadSpray.pack"));

        // load animation objects into memory(pass frame rate and an array of texture atlas reigons)
        headmovementRanim = new Animation(frameTimeAlive,headmovementR.getRegions());
        headmovementLanim = new Animation(frameTimeAlive,headmovementL.getRegions());

        diddleRanim = new Animation(frameTimeAlive,diddleR.getRegions());
        diddleLanim = new Animation(frameTimeAlive,diddleL.getRegions());

        breathingRanim = new Animation(frameTimeAlive,breathingR.getRegions());
        breathingLanim = new Animation(frameTimeAlive,breathingL.getRegions());

        yumyumLanim = new Animation(frameTimeAlive,yumyumL.getRegions());
        yumyumRanim = new Animation(frameTimeAlive,yumyumR.getRegions());

        deadSwatanim = new Animation(frameTimeDeath, deadSwat.getRegions());
        deadSandalsanim = new Animation(frameTimeDeath, deadSandals.getRegions());
        deadSprayanim = new Animation(frameTimeDeath,deadSpray.getRegions());

        score = 0;
        stopWatch = 0;
        stopWatch2 = 0;
        // The ant starts in the centre cell (2,2), and the food cell is redrawn until it differs
        // from it.
        iC = 2;
        jC = 2;
        do{
            diC = rand.nextInt(5);
            djC = rand.nextInt(5);
        }while(iC == diC && jC ==djC);
        batch = new SpriteBatch();
        glo = new GlyphLayout();
        glo2 = new GlyphLayout();
        glo3 = new GlyphLayout();

        backgroundTexture = new Texture("kitchenFloor.png");
        background = new TextureRegion(backgroundTexture);

        introTexture = new Texture("splashN5.png");
        introTR = new TextureRegion(introTexture);

        menuTexture = new Texture("menu.png");
        menuTR = new TextureRegion(menuTexture);

        guideTexture = new Texture("guideScreen.png");
        guideTR = new TextureRegion(guideTexture);


        // The ant starts with the right-facing head movement, showing its first frame.
        antonAtlas = headmovementR;
        antonAnim = headmovementRanim;
        main = antonAtlas.getRegions().first();
        donutTexture = new Texture("donut.png");
        pieTexture = new Texture("pieSlice.png");
        brownieTexture = new Texture("brownie.png");
        cookieTexture = new Texture("cookie.png");
        tartTexture = new Texture("tart.png");
        cookieMacTexture = new Texture("cookieMac.png");
        iceCreamTexture = new Texture("iceCream.png");
        donut = new Sprite(donutTexture);
        // The food is 144 units square; setOriginCenter makes donut.rotate in render spin it about
        // its centre.
        donut.setSize(delta/1.25f, delta/1.25f);
        donut.setOriginCenter();

        // Every swatter sprite gets the same size, three quarters of delta (135) wide with the
        // texture's aspect; the shared width and height fields are just recomputed on each pass.
        swatSet = new Sprite[MaxNumOfTraps];
        for (int i = 0; i < MaxNumOfTraps; i++){
        	swatSet[i] = new Sprite(swatTexture);
        	swatWidth = (delta*(3f/4f));
        	swatHeight = swatSet[i].getHeight()*(delta*(3f/4f))/swatSet[i].getWidth();
        	swatSet[i].setSize(swatWidth, swatHeight);
        	swatSet[i].setOriginCenter();
        }
        
		// Sandals are delta / 0.9 = 200 units wide each, one left and one right sprite per sandal
		// trap.
		sandLSet = new Sprite[MaxNumOfTraps];
		sandRSet = new Sprite[MaxNumOfTraps];
		for (int i = 0; i < MaxNumOfTraps; i++) {
			sandLSet[i] = new Sprite(sandLTexture);
			sandRSet[i] = new Sprite(sandRTexture);
			sandLWidth = delta / .9f;
			sandLHeight = sandLSet[i].getHeight() * (delta / .9f)
					/ sandLSet[i].getWidth();
			sandRWidth = delta / .9f;
			sandRHeight = sandRSet[i].getHeight() * (delta / .9f)
					/ sandRSet[i].getWidth();
			sandLSet[i].setSize(sandLWidth, sandLHeight);
			sandLSet[i].setOriginCenter();
			sandRSet[i].setSize(sandRWidth, sandRHeight);
			sandRSet[i].setOriginCenter();
		}

		// Spray cans are delta / 2 = 90 units wide; drawTraps scales them by sprayScaleFactor
		// about this centre origin.
		spraySet = new Sprite[MaxNumOfTraps];
		for (int i = 0; i < MaxNumOfTraps; i++) {
			spraySet[i] = new Sprite(sprayTexture);
			sprayWidth = (delta / 2);
			sprayHeight = spraySet[i].getHeight() * (delta / 2)
					/ spraySet[i].getWidth();
			spraySet[i].setSize(sprayWidth, sprayHeight);
			spraySet[i].setOriginCenter();

		}
		
		// Three cloud sprites per spray can, each delta / 1.1 (about 164) wide.
		sprayCloud = new Sprite[MaxNumOfTraps*3];
		for (int i = 0; i < MaxNumOfTraps*3; i++) {
			sprayCloud[i] = new Sprite(cloudTexture);
			cloudWidth = delta / 1.1f;
			cloudHeight = sprayCloud[i].getHeight() * (delta / 1.1f)/ sprayCloud[i].getWidth();
			sprayCloud[i].setSize(cloudWidth, cloudHeight);
			sprayCloud[i].setOriginCenter();

		}
		
		// The single impact sprites shown in the death zoom use their own textures and the same
		// widths as the trap sprites; drawImpact calls setOriginCenter again each frame, after the
		// size set here, so zoomInFactor scales them about their centres.
		sandLImpactHQTexture = new Texture("sandals-left-impactHQ.png");
		swatterImpactHQtexture = new Texture("swatterImpactHQ.png");
		sandRImpactHQTexture = new Texture("sandals-right-impactHQ.png");
		sprayImpactHQTexture= new Texture("sprayCloudHQ.png");
		sandLImpactTR = new TextureRegion(sandLImpactHQTexture);
		swatterImpactTR = new TextureRegion(swatterImpactHQtexture);
		sandRImpactTR = new TextureRegion(sandRImpactHQTexture);
		sprayImpactTR = new TextureRegion(sprayImpactHQTexture);
		sandLImpact = new Sprite(sandLImpactTR);
		sandLWidthImpact = delta / .9f;
		sandLHeightImpact = sandLImpact.getRegionHeight()
				* (delta / .9f) / sandLImpact.getRegionWidth();
		sandLImpact.setOriginCenter();
		sandLImpact.setSize(sandLWidthImpact, sandLHeightImpact);
		swatterImpact = new Sprite(swatterImpactTR);
		swatWidthImpact = (delta * (3f / 4f));
		swatHeightImpact = swatterImpact.getRegionHeight()
				* (delta * (3f / 4f)) / swatterImpact.getRegionWidth();
		swatterImpact.setOriginCenter();
		swatterImpact.setSize(swatWidthImpact, swatHeightImpact);
		sandRImpact = new Sprite(sandRImpactTR);
		sandRWidthImpact = delta / .9f;
		sandRHeightImpact = sandRImpact.getRegionHeight()
				* (delta / .9f) / sandRImpact.getRegionWidth();
		sandRImpact.setOriginCenter();
		sandRImpact.setSize(sandRWidthImpact, sandRHeightImpact);
		sprayImpact = new Sprite(sprayImpactTR);
		cloudWidthImpact = delta / 1.1f;
		cloudHeightImpact = sprayImpact.getRegionHeight()
				* (delta / 1.1f) / sprayImpact.getRegionWidth();
		sprayImpact.setOriginCenter();
		sprayImpact.setSize(cloudWidthImpact, cloudHeightImpact);
		
		// The cell and node arrays are created here and filled by CellGrid and NodeGrid from the
		// world size and delta before any round is laid out.
		cellCenter = new Cell[5][5];
		
		cGrid.initialize(cellCenter, screenWidth, screenHeight, delta);
		
		nodeCenter = new Nodes[6][6];
		
		nGrid.initialize(nodeCenter, screenWidth, screenHeight, delta);
		antMusic.setLooping(true);
		menuMusic.setLooping(true);
		// maxNumberOfLevels is the row count of Levels, the bound scoreHandler keeps level below.
		maxNumberOfLevels = Levels.length;
		prepareNextSet();
	}
	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		viewport.update(width, height, true);
		camera.position.set(camera.viewportWidth/2, camera.viewportHeight/2, 0);
		
	}

    @Override
	public void dispose () {
		batch.dispose();
		playButton.dispose();
		rankingsButton.dispose();
		instructionsButton.dispose();
		font.dispose();
		font2.dispose();
		font3.dispose();
		generator.dispose();
		background.getTexture().dispose();
		donut.getTexture().dispose();
		main.getTexture().dispose();
		swatterImpact.getTexture().dispose();
		sandLImpact.getTexture().dispose();
		sandRImpact.getTexture().dispose();
		sprayImpact.getTexture().dispose();
		antonAtlas.dispose();
		headmovementR.dispose();
		diddleR.dispose();
		breathingR.dispose();
		yumyumR.dispose();
		headmovementL.dispose();
		diddleL.dispose();
		breathingL.dispose();
		yumyumL.dispose();
		deadSwat.dispose();
		deadSandals.dispose();
		deadSpray.dispose();
		swatTexture.dispose();
		swatImpactTexture.dispose();
		sandLTexture.dispose();
		sandLImpactTexture.dispose();
		sandRTexture.dispose();
		sandRImpactTexture.dispose();
		sprayTexture.dispose();
		cloudTexture.dispose();
		pauseButton.dispose();
		scoreFrame.dispose();
		highScoreFramePassed.dispose();
		highScoreFrame.dispose();
		playButton.dispose();
		instructionsButton.dispose();
		rankingsButton.dispose();
		retryButton.dispose();
		rateButton.dispose();
		highScoreButton.dispose();
		enableSoundButton.dispose();
		disableSoundButton.dispose();
		donutTexture.dispose();
		iceCreamTexture.dispose();
		cookieMacTexture.dispose();
		tartTexture.dispose();
		brownieTexture.dispose();
		pieTexture.dispose();
		cookieTexture.dispose();
		menuTexture.dispose();
		backgroundTexture.dispose();
		guideTexture.dispose();
		introTexture.dispose();
		swatterImpactHQtexture.dispose();
		sandLImpactHQTexture.dispose();
		sandRImpactHQTexture.dispose();
		sprayImpactHQTexture.dispose();
		more1.dispose();
		more2.dispose();
		sugar.dispose();
		muah.dispose();
		sweet.dispose();
		nomnom.dispose();
		highScoreReached.dispose();
		swatDie.dispose();
		sandDie.dispose();
		sprayDie.dispose();
		antMusic.dispose();
		menuMusic.dispose();
	}
	 @Override
	   public void pause() {
	      super.pause();
	      if (!dead && !gamePaused){
	    	  pauseTime = 0;
	    	  pauseForThisLong = 1f;
	      }
	   }

	   @Override
	   public void resume() {
	      super.resume();
	   }

	@Override
	public void render () {
		//set camera projection matrix
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		
		// Every timer advances by the raw frame time, so one long frame moves a phase forward by
		// its full length.
		pauseTime = pauseTime +Gdx.graphics.getRawDeltaTime();
		fontTimer = fontTimer + Gdx.graphics.getRawDeltaTime();
		
		//provide pause between levels, pausing can be cause  by ads or death
		if (pauseTime<pauseForThisLong){
			rotatePerFrameDonut = 0;	
		}else if (!gamePaused ){
			stopWatch = stopWatch +Gdx.graphics.getRawDeltaTime();
			rotatePerFrameDonut = 2;
			if (!dead){
				stopWatch2 = stopWatch2 +Gdx.graphics.getRawDeltaTime();
			}
		}
		//check if the pause botton has been touched
		if (gameStart && xp > pauseButtonX && xp < pauseButtonX+pauseButtonWidth && 
				yp < screenHeight-pauseButtonY && yp > screenHeight-pauseButtonY-pauseButtonHeight || gamePaused){
			// The condition's || binds looser than its &&s. So this branch runs for a tap inside
			// the pause button once Play has started the game, or on every frame while gamePaused
			// is set, until Play clears it. On the intro that tap is left to the intro's own check.
			// xp and yp keep the last tap until a branch sets them to 0, which is how a tap is
			// consumed.
			adsController.hideBannerAd();
			// Entering the menu hides the banner, starts the menu music unless muted, and pauses
			// the game music so that a later play() resumes it.
			if (mute == false){menuMusic.play();}
			antMusic.pause();
			gamePaused = true;
			//begin drawings while the game is paused
			Gdx.gl.glClearColor(0, 0, 0, 1);
		    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			batch.begin();
			batch.draw(menuTR, 0, 0, screenWidth/2, screenHeight/2, screenWidth, screenHeight, 1, 1, 0);
			batch.draw(playButton, menuButtonX, playButtonY,  menuButtonWidth, menuButtonHeight);
			batch.draw(instructionsButton, menuButtonX, instructionsButtonY,  menuButtonWidth, menuButtonHeight);
			batch.draw(rankingsButton,menuButtonX,rankingsButtonY, menuButtonWidth,menuButtonHeight);
			batch.draw(soundButton,soundButtonX,soundButtonY, soundButtonWidth,soundButtonHeight);
			batch.end();
			//decide changes based on user input via the painted buttons
			//resume the game
			if (xp > menuButtonX && xp <menuButtonX+menuButtonWidth && yp < screenHeight-playButtonY
					&& yp > screenHeight-playButtonY - menuButtonHeight && !guidePage){
				bannerAd=true;
				pauseTime = 0;
				pauseForThisLong = .5f;
				menuMusic.stop();

                if (googlePlay.getScore() > highScore){
                    highScore = googlePlay.getScore();

                    prefs.putInteger("HighScore", highScore);
                    prefs.flush();
                }
                gamePaused = false;
                gameStart = true;

				
			//access how to play page
			}else if (xp > menuButtonX && xp <menuButtonX+menuButtonWidth && yp < screenHeight-instructionsButtonY
					&& yp > screenHeight-instructionsButtonY - menuButtonHeight || guidePage){
				Gdx.gl.glClearColor(0, 0, 0, 1);
		        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
				batch.begin();
				batch.draw(guideTR, 0, 0, screenWidth, screenHeight);
				batch.end();
				if (!guidePage){
					xptemp = xp;
					yptemp = yp;
				}
				guidePage = true;
				//if user clicks anywhere else return to the menu
				if (xp != xptemp || yp != yptemp){
					guidePage=false;
					xp = 0;
					yp = 0;
				}

            //open the google play highscores
			}else if (xp > menuButtonX && xp <menuButtonX+menuButtonWidth && yp < screenHeight-rankingsButtonY
					&& yp > screenHeight-rankingsButtonY - menuButtonHeight && !guidePage){

                googlePlay.submitScore(highScore);

                if (googlePlay.getScore() > highScore){
                    highScore = googlePlay.getScore();

                    prefs.putInteger("HighScore", highScore);
                    prefs.flush();
                }
                googlePlay.showScores();
				xp = 0;
				yp = 0;

            // when button is pressed, toggle sound button and mute/unmute the sound
			}else if (xp > soundButtonX && xp <soundButtonX+soundButtonWidth && yp < screenHeight-soundButtonY
					&& yp > screenHeight-soundButtonY - soundButtonHeight && !guidePage){
				if (mute){
					mute = false;
					menuMusic.play();
					soundButton.setTexture(enableSoundButton);
				}else{
					mute = true;
					menuMusic.stop();
					soundButton.setTexture(disableSoundButton);
				}
				xp=0;
				yp=0;
			}
		//proceed to actual game when start button is pressed
		}else if (gameStart){
			// The banner is shown once per visit to the game: bannerAd is set again only by Play
			// and by the death menu tap, and it is only consumed while Wi-Fi is reported.
			if (adsController.isWifiConnected()){
				if (bannerAd == true){
					adsController.showBannerAd();
					bannerAd=false;
				}
			}
			Gdx.gl.glClearColor(0, 0, 0, 1);
		        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			// After a pickup, pickDonutSound sets eatDonutTime to 0: the volume holds at 0.25 for
			// 0.47 s, then ramps back to 1 over 0.15 s. At eatDonutTime 0.545, alphaVol = 0.075 /
			// 0.15 = 0.5 and the volume is 0.25 + 0.5 * 0.75 = 0.625.
			if (eatDonutTime < lowerVolTime){
				antMusic.setVolume(lowerEndVol);
				eatDonutTime = eatDonutTime + Gdx.graphics.getRawDeltaTime();
			}else if (eatDonutTime < lowerVolTime+increaseVolTime){
				alphaVol = (eatDonutTime - lowerVolTime)/(increaseVolTime);
				antMusic.setVolume(lowerEndVol+alphaVol*(1-lowerEndVol));	
				eatDonutTime = eatDonutTime + Gdx.graphics.getRawDeltaTime();
			}else{
				antMusic.setVolume(1);
			}

			// The three layouts are rebuilt each frame so their widths and heights can centre the
			// score, the best score and the level banner.
			glo.setText(font, Integer.toString(score));
			glo2.setText(font2, Integer.toString(highScore));
			glo3.setText(font3, "Level " + Integer.toString(levelDisplay));
			if (dead){
				batch.begin();
				// The zoom out after a death menu tap brings the factor from 4 down to 1 over
				// zoomOutTime (0.4 s); at stopWatch 0.2 it is 4 - 3 * 0.5 = 2.5. The still frame
				// is the left-facing pose set by deadMenu.
				if (zoomItOut){
				if (stopWatch < zoomOutTime){
					zoomInFactor = 4-3*(stopWatch / zoomOutTime);
					main = antonAtlas.getRegions().first();
					zoomDraw();
					batch.draw(main, screenWidth/2 - mainWidth*zoomInFactor/2, screenHeight/2-mainHeight*zoomInFactor/2, mainWidth*zoomInFactor,mainHeight*zoomInFactor);
				}else{
					// Once zoomed out, the run restarts: the ant returns to the centre, the food
					// goes to a new cell, score and level return to 0 with the first food picture,
					// and highScoreNeedsUpdate is re-armed so beating the record plays its sound
					// again. fontTimer is set just past fontAppearTime so the banner stays hidden,
					// and the first warning uses the 0.95 s firstWait set at death.
					zoomInFactor = 1;
					main = antonAtlas.getRegions().first();
					zoomDraw();
					batch.draw(main, screenWidth/2 - mainWidth*zoomInFactor/2, screenHeight/2-mainHeight*zoomInFactor/2, mainWidth*zoomInFactor,mainHeight*zoomInFactor);
					stopWatch =0;
					stopWatch2 = 0;
			        iC = 2;
			        jC = 2;
			        do{
			            diC = rand.nextInt(5);
			            djC = rand.nextInt(5);
			        }while(iC == diC && jC ==djC);
			        zoomItOut = false;
			        dead = false;
			        alpha = 0;
			        highScoreNeedsUpdate=true;
			        fontTimer = fontAppearTime +Gdx.graphics.getRawDeltaTime();
			        level = 0;
			        score = 0;
			        currentDonutTexture = 0;
			        donut.setTexture(donutTexture);
			        // adRandom starts at 1 at launch, so the first death shows no interstitial;
			        // after that, each run draws 0 or 1 here, and only 0 allows one on its death
			        // menu.
			        adRandom = rand.nextInt(2);

			        prepareNextSet();
			        if (mute == false){antMusic.play();}
				}
				//zoom back into game
				}else{
					// The zoom into the dead ant raises the factor from 1 to 4 over zoomInTime
					// (0.45 s), reaching 2.5 at 0.225 s, while showing the death atlas's first
					// frame and the impact at full opacity.
					if (stopWatch < zoomInTime){
						zoomInFactor = 1 + 3*(stopWatch / zoomInTime);
						main = antonAtlas.getRegions().first();
						alpha=0;
						zoomDraw();
						drawImpact();
					}else if(stopWatch < antonAnim.getAnimationDuration() + zoomInTime){
						stopWatch2 = stopWatch2 +Gdx.graphics.getRawDeltaTime();
						main = antonAnim.getKeyFrame(stopWatch2, loopDeath);
						zoomInFactor = 4;
						zoomDraw();
						drawImpact();
					}else if (stopWatch < antonAnim.getAnimationDuration()+ zoomInTime+fadeImpact){
						stopWatch2 = stopWatch2 +Gdx.graphics.getRawDeltaTime();
						main = antonAnim.getKeyFrame(stopWatch2, loopDeath);
						alpha = ((stopWatch-zoomInTime-antonAnim.getAnimationDuration())/fadeImpact);
						zoomDraw();
						drawImpact();
						xp=0;
						yp=0;
					}else{
						//while on death menu, randomly decide to load an interstitial ad
						if (adsController.isWifiConnected()){
							// interAd is set true on every live frame. While it is true, adRandom
							// is 0 and Wi-Fi is reported, showInterstitialAd is called on each
							// death-menu frame until the callback clears interAd.
							if (interAd == true && adRandom == 0){
								adsController.showInterstitialAd(new Runnable() {
									@Override
									public void run() {
										interAd = false;
									}
								});
							}
						}

						stopWatch2 = stopWatch2 +Gdx.graphics.getRawDeltaTime();
						main = antonAnim.getKeyFrame(stopWatch2, loopDeath);
						alpha = 1;
						// deadMenu handles any tap before drawing; zoomDraw and drawImpact then
						// redraw the zoomed scene, with the impact now fully transparent, under
						// the three buttons.
						deadMenu();
						zoomDraw();
						drawImpact();
						batch.draw(retryButton, retryButtonX, deadButtonY, deadButtonWidth, deadButtonHeight);
						batch.draw(rateButton, rateButtonX, deadButtonY, deadButtonWidth, deadButtonHeight);
						batch.draw(highScoreButton, highScoreButtonX, deadButtonY, deadButtonWidth, deadButtonHeight);
						
					}
				}
				batch.end();
				
				}else{
					// play() is called on every live frame unless muted, which also restarts the
					// game music after the menu paused it or a death stopped it.
					if (mute == false){antMusic.play();}

					//allow an interstitial ad again on the next death
					interAd = true;
					batch.begin();
					batch.draw(background, 0, 0, screenWidth/2, screenHeight/2, screenWidth, 
							screenHeight, 1, 1, 0);
					batch.draw(pauseButton, pauseButtonX, pauseButtonY,  pauseButtonWidth, pauseButtonHeight);
					batch.draw(scoreFrame, scoreFrameX, scoreFrameY, scoreFrameWidth, scoreFrameHeight);
					batch.draw(highScoreTR, highScoreFrameX, highScoreFrameY, highScoreFrameWidth, highScoreFrameHeight);
					font.draw(batch, glo,screenWidth/2-glo.width/2, screenHeight-delta + glo.height/2);
					font2.draw(batch, glo2, screenWidth-delta*.75f-glo2.width/2, 
							screenHeight-delta+highScoreFrameHeight/10+glo2.height/2);
					// A horizontal step made by decideMovement on the previous frame flips the
					// facing of the current animation without changing which animation plays.
					if (directionChange){
						switchAnimation();
						directionChange = false;
					}
					// When the current animation has run its full length, a different idle one (1
					// to 3) is picked at random and restarted, never the same one twice in a row;
					// after the eating animation (4), any of the three can follow.
					if (stopWatch2 < antonAnim.getAnimationDuration()){
						main = antonAnim.getKeyFrame(stopWatch2, false);
					}else{
						do{
							nextAnimSwitch = rand.nextInt(3) + 1;
						}while (nextAnimSwitch == animSwitch);
						animSwitch = nextAnimSwitch;
						switchAnimation();
						main = antonAtlas.getRegions().first();
						stopWatch2 = 0;
					}
					// Order matters: the ant moves, then the food check uses its new cell, then it
					// is drawn there, and the trap check below tests that same cell.
					decideMovement();
					donutCheck();
					donut.setCenter(cellCenter[diC][djC].getX(), cellCenter[diC][djC].getY());
					donut.draw(batch);
					donut.rotate(switchRotation*rotatePerFrameDonut);
					// The ant is drawn 1.3 * delta = 234 units wide with its current frame's
					// aspect; drawImpact reuses these sizes during the death zoom.
					mainWidth = delta * 1.3f;
					mainHeight = main.getRegionHeight() * (delta * 1.3f) / main.getRegionWidth();
					batch.draw(main, cellCenter[iC][jC].getX() - mainWidth / 2,
							cellCenter[iC][jC].getY() - mainHeight / 2, mainWidth, mainHeight);
					
					// For 1.5 s after a level-up resets fontTimer, the banner fades out while it
					// grows: at 0.75 s fontAlpha is 0.5, so the banner shows at half opacity and 1
					// + 0.5 * 1.2 = 1.6 times its size; after that it is fully transparent.
					if (fontTimer < fontAppearTime){
						fontAlpha = (fontTimer/fontAppearTime);
					}else{
						fontAlpha = 1;
					}
					font3.setColor(1, 1, 1, 1 - fontAlpha);
					font3.getData().setScale(1+fontAlpha*fontScaleFactor,1+fontAlpha*fontScaleFactor);
					//if new level, have large text appear and diminish
					font3.draw(batch, glo3, screenWidth / 2-glo3.width/2 , screenHeight / 2 + glo3.height/2);
					
					// The ant dies when its cell is active, which cGrid.activate sets only during
					// the strike window of a round. The pickup sound and the music stop, the death
					// animation is chosen by the cell's trap type, and round and difficulty state
					// return to their start values: a 0.95 s warning and banner level 1.
					if (cellCenter[iC][jC].isActive()){
						stopDonutSound();
						antMusic.stop();
						// 'A' picks the swatter death, 'C' the spray death, and 'L' and 'R' the
						// sandal death.
						switch (cellCenter[iC][jC].getTrapType()) {
							case 'A':
								antonAtlas = deadSwat;
								antonAnim = deadSwatanim;
								loopDeath=true;
								if (mute == false){swatDie.play();}
								break;
							case 'C':
								antonAtlas = deadSpray;
								antonAnim = deadSprayanim;
								loopDeath=true;
								if (mute == false){sprayDie.play();}
								break;
							case 'L':
								antonAtlas = deadSandals;
								antonAnim = deadSandalsanim;
								loopDeath=false;
								if (mute == false){sandDie.play();}
								break;
							case 'R':
								antonAtlas = deadSandals;
								antonAnim = deadSandalsanim;
								loopDeath=false;
								if (mute == false){sandDie.play();}
								break;
						}
						dead = true;
						trapSum = 1;
						levelDisplay=1;
						firstWaitTemp=.95f;
						firstWait=.95f;
						stopWatch2 = 0;
						stopWatch = 0;
						roundOver = false;
						impactOver = false;
						firstScale = true;
						sprayScaleFactor = 1f;
						alpha = 0;
						trapY=0;
						trapX=0;

						// The high score is saved and submitted at every death, whether or not
						// this run beat it.
						prefs.putInteger("HighScore", highScore);
						prefs.flush();
						
						googlePlay.submitScore(highScore);


                        cGrid.deactivate(cellCenter);
					}
					// After the warning, a round runs on stopWatch: until 0.15 s the traps move to
					// their strike spots, until 0.45 s they strike and their cells are lethal,
					// until 0.56 s they fade, and then their colours are restored and impactOver
					// is set. The next frame lays out the following round and copies the queued
					// firstWaitTemp into firstWait.
					if (roundOver) {
						if (impactOver){
							prepareNextSet();
							roundOver = false;
							impactOver = false;
							firstScale = true;
							stopWatch = 0f;
							sprayScaleFactor = 1f;
							firstWait = firstWaitTemp;
							trapX=0;
							trapY=0;
							alpha = 0;
						}else if (stopWatch < transTime){
							for (int i = 0; i<numOfSwat; i++){
								m=nGrid.getSwatLocX(nodeCenter, i+1);
								n=nGrid.getSwatLocY(nodeCenter, i+1);
								trapX=(mover.MoveX(nodeCenter[m][n].getX(),nodeCenter[m][n].getSwatFinalX(), alpha,
										delta/2));
								trapY=(mover.MoveY(nodeCenter[m][n].getY(),nodeCenter[m][n].getSwatFinalY(), alpha, delta));
								alpha=(stopWatch/(transTime*.95f));
								swatSet[i].setCenter(trapX,trapY);
								swatSet[i].setRotation(swatRot);
								swatSet[i].draw(batch);
							}
							for (int i = 0; i<numOfSand; i++){
								m=nGrid.getSandLocX(nodeCenter, i+1);
								n=nGrid.getSandLocY(nodeCenter, i+1);
								alpha=(stopWatch/(transTime*.95f));
								// Sandals start delta / 5 (36 units) left and right of their node,
								// the same offsets drawTraps uses, so the move begins where the
								// warning left them.
								trapX=(mover.MoveX(nodeCenter[m][n].getX()-delta/5f,nodeCenter[m][n].getSandLFinalX(), alpha,
										.3f*delta));
								trapY=(mover.MoveY(nodeCenter[m][n].getY(),nodeCenter[m][n].getSandLFinalY(), alpha, delta/2));
								sandLSet[i].setCenter(trapX, trapY);
								sandLSet[i].setRotation(sandLRotation);
								sandLSet[i].draw(batch);
								
								trapX=(mover.MoveX(nodeCenter[m][n].getX()+delta/5f,nodeCenter[m][n].getSandRFinalX(), alpha,
										.3f*delta));
								trapY=(mover.MoveY(nodeCenter[m][n].getY(),nodeCenter[m][n].getSandRFinalY(), alpha, delta/2));
								sandRSet[i].setCenter(trapX, trapY);
								sandRSet[i].setRotation(sandRRotation);
								sandRSet[i].draw(batch);
							}
							for (int i = 0; i<numOfSpray; i++){
								m=nGrid.getSprayLocX(nodeCenter, i+1);
								n=nGrid.getSprayLocY(nodeCenter, i+1);
								spraySet[i].setCenter(nodeCenter[m][n].getX(), nodeCenter[m][n].getY());
								spraySet[i].draw(batch);
							}
						}else if (stopWatch < transTime + waiting){
							// Impact textures are swapped in once per round; prepareNextSet
							// restores the normal textures and sets changeTexture again.
							if (changeTexture){
								swatTextures(swatImpactTexture);
								sandTextures(sandLImpactTexture, sandRImpactTexture);
								changeTexture = false;
							}
							cGrid.activate(cellCenter);

							for (int i = 0; i<numOfSwat; i++){
								m=nGrid.getSwatLocX(nodeCenter, i+1);
								n=nGrid.getSwatLocY(nodeCenter, i+1);
								swatSet[i].setCenter(nodeCenter[m][n].getSwatFinalX(), nodeCenter[m][n].getSwatFinalY());
								swatSet[i].draw(batch);
							}
							for (int i = 0; i<numOfSand; i++){
								m=nGrid.getSandLocX(nodeCenter, i+1);
								n=nGrid.getSandLocY(nodeCenter, i+1);
								sandLSet[i].setCenter(nodeCenter[m][n].getSandLFinalX(), nodeCenter[m][n].getSandLFinalY());
								sandLSet[i].draw(batch);
								sandRSet[i].setCenter(nodeCenter[m][n].getSandRFinalX(), nodeCenter[m][n].getSandRFinalY());
								sandRSet[i].draw(batch);
							}
							for (int i = 0; i<numOfSpray; i++){
								m=nGrid.getSprayLocX(nodeCenter, i+1);
								n=nGrid.getSprayLocY(nodeCenter, i+1);
								// Spray clouds appear only in the strike window, three per can at
								// the positions the node gives.
								sprayCloud[i*3].setCenter(nodeCenter[m][n].getSpray1FinalX(), nodeCenter[m][n].getSpray1FinalY());
								sprayCloud[i*3].draw(batch);
								sprayCloud[i*3+1].setCenter(nodeCenter[m][n].getSpray2FinalX(), nodeCenter[m][n].getSpray2FinalY());
								sprayCloud[i*3+1].draw(batch);
								sprayCloud[i*3+2].setCenter(nodeCenter[m][n].getSpray3FinalX(), nodeCenter[m][n].getSpray3FinalY());
								sprayCloud[i*3+2].draw(batch);
							}
						}else if (stopWatch < transTime + waiting + fadeOut){
							// The cells stop being lethal as the fade starts; alpha = (stopWatch -
							// 0.45) / 0.11, so at 0.505 s the traps are half transparent.
							cGrid.deactivate(cellCenter);
							for (int i = 0; i<numOfSwat; i++){
									m=nGrid.getSwatLocX(nodeCenter, i+1);
									n=nGrid.getSwatLocY(nodeCenter, i+1);
									alpha=((stopWatch - transTime - waiting)*(1/fadeOut));
									swatSet[i].setCenter(nodeCenter[m][n].getSwatFinalX(), nodeCenter[m][n].getSwatFinalY());
									swatSet[i].setColor(1, 1, 1, 1-alpha);
									swatSet[i].draw(batch);
							}
							for (int i = 0; i<numOfSand; i++){
								m=nGrid.getSandLocX(nodeCenter, i+1);
								n=nGrid.getSandLocY(nodeCenter, i+1);
								alpha=((stopWatch - transTime - waiting)*(1/fadeOut));
								sandLSet[i].setCenter(nodeCenter[m][n].getSandLFinalX(), nodeCenter[m][n].getSandLFinalY());
								sandLSet[i].setColor(1, 1, 1, 1-alpha);
								sandLSet[i].draw(batch);
								sandRSet[i].setCenter(nodeCenter[m][n].getSandRFinalX(), nodeCenter[m][n].getSandRFinalY());
								sandRSet[i].setColor(1, 1, 1, 1-alpha);
								sandRSet[i].draw(batch);
							}
							for (int i = 0; i<numOfSpray; i++){
								m=nGrid.getSprayLocX(nodeCenter, i+1);
								n=nGrid.getSprayLocY(nodeCenter, i+1);
								alpha=((stopWatch - transTime - waiting)*(1/fadeOut));
								sprayCloud[i*3].setCenter(nodeCenter[m][n].getSpray1FinalX(), nodeCenter[m][n].getSpray1FinalY());
								sprayCloud[i*3].setColor(1, 1, 1, 1-alpha);
								sprayCloud[i*3].draw(batch);
								sprayCloud[i*3+1].setCenter(nodeCenter[m][n].getSpray2FinalX(), nodeCenter[m][n].getSpray2FinalY());
								sprayCloud[i*3+1].setColor(1, 1, 1, 1-alpha);
								sprayCloud[i*3+1].draw(batch);
								sprayCloud[i*3+2].setCenter(nodeCenter[m][n].getSpray3FinalX(), nodeCenter[m][n].getSpray3FinalY());
								sprayCloud[i*3+2].setColor(1, 1, 1, 1-alpha);
								sprayCloud[i*3+2].draw(batch);
							}
						}else if (stopWatch < transTime + waiting + fadeOut + secondWait){
							for (int i = 0; i<numOfSwat; i++){
								swatSet[i].setColor(1, 1, 1, 0);
								swatSet[i].draw(batch);
							}
							for (int i = 0; i<numOfSand; i++){
								sandLSet[i].setColor(1, 1, 1, 0);
								sandLSet[i].draw(batch);
								sandRSet[i].setColor(1, 1, 1, 0);
								sandRSet[i].draw(batch);
							}
							for (int i = 0; i<numOfSpray; i++){
								sprayCloud[i*3].setCenter(nodeCenter[m][n].getSpray1FinalX(), nodeCenter[m][n].getSpray1FinalY());
								sprayCloud[i*3].setColor(1, 1, 1, 0);
								sprayCloud[i*3].draw(batch);
								sprayCloud[i*3+1].setCenter(nodeCenter[m][n].getSpray2FinalX(), nodeCenter[m][n].getSpray2FinalY());
								sprayCloud[i*3+1].setColor(1, 1, 1, 0);
								sprayCloud[i*3+1].draw(batch);
								sprayCloud[i*3+2].setCenter(nodeCenter[m][n].getSpray3FinalX(), nodeCenter[m][n].getSpray3FinalY());
								sprayCloud[i*3+2].setColor(1, 1, 1, 0);
								sprayCloud[i*3+2].draw(batch);
							}
						}else {
							// Opacity is restored for the sprites of the next round before
							// impactOver hands over to prepareNextSet.
							for (int i = 0; i<numOfSwat; i++){
								swatSet[i].setColor(1, 1, 1, 1);
							}
							for (int i = 0; i<numOfSand; i++){
								sandLSet[i].setColor(1, 1, 1, 1);
								sandRSet[i].setColor(1, 1, 1, 1);
							}
							for (int i = 0; i<numOfSpray; i++){
								sprayCloud[i*3].setColor(1, 1, 1, 1);
								sprayCloud[i*3+1].setColor(1, 1, 1, 1);
								sprayCloud[i*3+2].setColor(1, 1, 1, 1);
							}
							impactOver = true;
						}
					}else{
						// In the warning phase the traps sit on their nodes and animate for
						// firstWait seconds. The swatter turns one full circle over that time: at
						// firstWait 0.9 and stopWatch 0.45, swatRot = 0.45 * 400 = 180 degrees.
						// When it ends, stopWatch and the motion counters reset for the strike.
						drawTraps();
					
						if (stopWatch > firstWait) {
							stopWatch=0f;
							swatRot = 0f;
							sandLRotation = 0f;
							sandRRotation=0f;
							countRotation=0;
							countScaling=0;
							scaleUp = true;
							roundOver = true;
						}else{
							sandalVibrations();
							sprayCanFlashing();
							swatRot = (stopWatch*(360/firstWait));
							roundOver=false;
						}
					}
					batch.end();
				}
		}else{
				// Intro splash: menu music plays and the banner is hidden. The first tap loads the
				// saved high score (1 if none), syncs it with the remote score and sets gamePaused
				// so the next frame opens the menu; gameStart is still false, so play begins only
				// from Play, and clearing xp and yp keeps the tap from also pressing a menu
				// button.
				Gdx.gl.glClearColor(0, 0, 0, 1);
		        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		        if (mute ==false){
		        	menuMusic.play();
		        }
		        adsController.hideBannerAd();
				batch.begin();
				batch.draw(introTR, 0, 0, screenWidth, screenHeight);
				if(Gdx.input.justTouched()){
					highScore = prefs.getInteger("HighScore", 1);
					googlePlay.submitScore(highScore);
					if (googlePlay.getScore() > highScore){
						highScore = googlePlay.getScore();
						prefs.putInteger("HighScore", highScore);
						prefs.flush();
					}
					gamePaused=true;
					stopWatch = 0;
					xp = 0;
					yp = 0;
				}
				batch.end();
			}
		}
	/**
	 * Handles a tap on the death menu. Rate and high score act and clear the tap; any other tap
	 * with both coordinates non-zero, including one on the retry button, starts the zoom out that
	 * restarts the run, turns the ant to its left-facing head movement and returns the high score
	 * frame to its default picture.
	 */
	private void deadMenu() {
		if (xp > rateButtonX && xp <rateButtonX+deadButtonWidth && yp < screenHeight-deadButtonY
				&& yp > screenHeight-deadButtonY -deadButtonHeight){
			googlePlay.rateGame();
			xp = 0;
			yp = 0;
			
		}else if (xp > highScoreButtonX && xp <highScoreButtonX+deadButtonWidth && yp < screenHeight-deadButtonY
				&& yp > screenHeight-deadButtonY -deadButtonHeight){
            googlePlay.submitScore(highScore);

            if (googlePlay.getScore() > highScore){
                highScore = googlePlay.getScore();

                prefs.putInteger("HighScore", highScore);
                prefs.flush();
            }
            googlePlay.showScores();
            xp =0;
			yp=0;
		}else if(xp !=0 && yp!=0){
			zoomItOut=true;
			//show the banner ad again once play resumes
			bannerAd = true;
			stopWatch=0;
			headingLeft = true;
			antonAtlas = headmovementL;
			antonAnim = headmovementLanim;
			highScoreTR.setTexture(highScoreFrame);
		}
		
	}
	/**
	 * Draws the floor scaled by zoomInFactor about the world centre, then the HUD at normal size
	 * on top; the caller draws the ant.
	 */
	private void zoomDraw() {
		batch.draw(background, 0, 0, screenWidth/2, screenHeight/2, screenWidth, screenHeight, 
				zoomInFactor, zoomInFactor, 0);
		batch.draw(pauseButton, pauseButtonX, pauseButtonY,  pauseButtonWidth, pauseButtonHeight);
		batch.draw(scoreFrame, scoreFrameX, scoreFrameY, scoreFrameWidth, scoreFrameHeight);
		batch.draw(highScoreTR, highScoreFrameX, highScoreFrameY, highScoreFrameWidth, highScoreFrameHeight);
		font.draw(batch, glo,screenWidth/2-glo.width/2, screenHeight-delta + glo.height/2);
		font2.draw(batch, glo2, screenWidth-delta*.75f-glo2.width/2, 
				screenHeight-delta+highScoreFrameHeight/10+glo2.height/2);
		
	}
	/**
	 * Turns the current drag into at most one grid step per frame. The larger of the x and y
	 * movement since the anchor x1, y1 picks the axis, with ties going vertical. Moving more than
	 * delta / 2 (90 units) with that direction's flag set steps one cell, moves the anchor to the
	 * finger and clears that flag. Example: touch at x 300, drag to 395; 395 > 390, so iC rises by
	 * 1 and x1 becomes 395.
	 */
	private void decideMovement() {
			if (Math.abs(y2 - y1) < Math.abs(x2 - x1)) {
				if (x2 > x1 + (delta / 2) && iC < 4 && MoveR) {
					iC++;
					x1 = x2;
					y1 = y2;
					MoveR = false;
					headingRight = true;
					headingLeft = false;
					directionChange = true;
					MoveL = true;
					MoveU = true;
					MoveD = true;
				} else if (x2 < x1 - (delta / 2) && iC > 0 && MoveL) {
					iC--;
					x1 = x2;
					y1 = y2;
					MoveR = true;
					MoveL = false;
					headingRight = false;
					headingLeft = true;
					directionChange = true;
					MoveU = true;
					MoveD = true;
				} else if (MoveL == true && x2 > x1 && MoveR == false){
					x1 = x2;
					y1 = y2;
				} else if (MoveR == true && x2 < x1 && MoveL == false){
					x1 = x2;
					y1 = y2;
				}
			} else {
				// y here grows downward, so a drag toward the bottom of the screen lowers jC and
				// one toward the top raises it; only horizontal steps change the facing.
				if (y2 > y1 + (delta / 2) && jC > 0 && MoveD) {
					jC--;
					y1 = y2;
					x1 = x2;
					MoveR = true;
					MoveL = true;
					MoveU = true;
					MoveD = false;
				} else if (y2 < y1 - (delta / 2) && jC < 4 && MoveU) {
					jC++;
					y1 = y2;
					x1 = x2;
					MoveR = true;
					MoveL = true;
					MoveU = false;
					MoveD = true;
				}else if (MoveU == true && y2 > y1 && MoveD == false){
					y1 = y2;
					x1 = x2;
				} else if (MoveD == true && y2 < y1 && MoveU == false){
					y1 = y2;
					x1 = x2;
				}
			}
	}


	// Save score
	Preferences prefs;

	/**
	 * Starts a round: it restores the normal trap textures, re-arms the one-time impact swap,
	 * clears the nodes and calls cGrid.clearDeath, reads the trap counts for the current level,
	 * and has NodeGrid place sprays, then sandals, then swatters, keeping the grid each call
	 * returns. The drawing loops then use sprites 0..count-1 and ask the grid for trap numbers
	 * 1..count.
	 */
	public void prepareNextSet() {
		swatTextures(swatTexture);
		sandTextures(sandLTexture, sandRTexture);
		changeTexture = true;
		nGrid.clearNodes(nodeCenter);
		cGrid.clearDeath(cellCenter);
		numOfSwat = Levels[level][0];
		numOfSand = Levels[level][1];
		numOfSpray = Levels[level][2];
		nodeCenter = nGrid.fillSpray(nodeCenter, cellCenter, numOfSpray);
		nodeCenter = nGrid.fillSand(nodeCenter, cellCenter, numOfSand);
		nodeCenter = nGrid.fillSwat(nodeCenter, cellCenter, numOfSwat, delta);  
	}
	

	/**
	 * When the ant's cell is the food's, it draws a new food cell away from the ant, adds a point,
	 * restarts the spin from 0 in the opposite direction and plays the eating animation from its
	 * first frame. While the score beats the best, highScore follows it, but the record sound and
	 * lit frame come only once per run. scoreHandler then sets the next warning length and may
	 * raise the level.
	 */
	public void donutCheck() {
		if (iC == diC && jC == djC) {
			do{
            diC = rand.nextInt(5);
            djC = rand.nextInt(5);
            }while(iC == diC && jC ==djC);
			score = score + 1;
			donut.setRotation(0);
			switchRotation = switchRotation *-1;
			if (score > highScore) {
				highScore = score;
				if (highScoreNeedsUpdate) {
					if (mute == false){highScoreReached.play();}
					highScoreTR.setTexture(highScoreFramePassed);
					eatDonutTime = 0;	
					highScoreNeedsUpdate = false;
				}
			}
			pickDonutSound();

			stopWatch2 = 0;
			animSwitch = 4;
			switchAnimation();
			
			scoreHandler();

		}

	}
	//increases the level based on how many score the user has
	public void scoreHandler() {
		// Each pickup sets the next round's warning length from score % 3 and the level; every
		// third pickup also advances the level. level / levelOfSpeedCap is float division, so the
		// warning shrinks by up to 0.15 s as the level nears 35. For example, score 3 at level 0
		// gives 0.9 s and moves to level 1, and score 4 then gives 0.8 - (1/35) * 0.15, about
		// 0.796 s; past level 35 the values are 0.75, 0.65 and 0.55.
		switch (score % 3) {
		case 0:
			if (level > levelOfSpeedCap){
				firstWaitTemp=.75f;
			}else{
				firstWaitTemp=.9f-(level/levelOfSpeedCap)*.15f;
			}
			// The level stops at the last Levels row; checkLevelUpDisplay runs only when the level
			// actually moves.
			if (level < maxNumberOfLevels - 1) {
				level = level + 1;
				checkLevelUpDisplay(level);
				
			}
			break;
		case 1:
			if (level > levelOfSpeedCap){
				firstWaitTemp=.65f;
			}else{
				firstWaitTemp=.8f-(level/levelOfSpeedCap)*.15f;
			}
			break;
		case 2:
			if (level > levelOfSpeedCap){
				firstWaitTemp=.55f;
			}else{
				firstWaitTemp=.7f-(level/levelOfSpeedCap)*.15f;
			}
			break;
		case 3:
			firstWaitTemp=.65f;
			break;
		case 4:
			firstWaitTemp=.55f;
			break;

		}
	}

	/**
	 * Sets the texture on every sprite of the array, including ones the current level does not
	 * draw.
	 */
	public void swatTextures(Texture passTexture) {
		for (int i = 0; i < MaxNumOfTraps; i++) {
			swatSet[i].setTexture(passTexture);
		}
	}
	public void sandTextures(Texture passTextureL, Texture passTextureR) {
		for (int i = 0; i < MaxNumOfTraps; i++) {
			sandLSet[i].setTexture(passTextureL);
			sandRSet[i].setTexture(passTextureR);
		}
	}

	//rock the sandals back and forth
	public void sandalVibrations() {
		// Each half-swing lasts firstWait / 14 seconds and runs between 0 and 15 degrees, with the
		// right sandal mirrored in sign. The angle is measured from the start of the current
		// half-swing, countRotation steps in, so it starts again from the end angle after each
		// flip. At firstWait 0.9 a step is about 0.064 s, giving about 14 half-swings per warning.
		if (sandalRotateOut) {
			sandLRotation = ((stopWatch)-countRotation*(firstWait/sandalRotations))*(15f/(firstWait/sandalRotations));
			sandRRotation = ((stopWatch)-countRotation*(firstWait/sandalRotations))*(-15f/(firstWait/sandalRotations));
			if (sandLRotation > 15) {
				sandalRotateOut = false;
				countRotation++;
			}
		} else {
			sandLRotation = ((stopWatch)-countRotation*(firstWait/sandalRotations))*(-15f/(firstWait/sandalRotations)) +15f;
			sandRRotation = ((stopWatch)-countRotation*(firstWait/sandalRotations))*(15f/(firstWait/sandalRotations)) +-15f;
			if (sandLRotation < 0) {
				sandalRotateOut = true;
				countRotation++;
			}
		}
	}
	/**
	 * Pulses the spray cans with one half-cycle every firstWait / 5 seconds: the first rise goes
	 * from 1.0 to 1.35, later rises from 0.75 to 1.35, and falls from 1.35 to 0.75. At firstWait
	 * 0.9 a half-cycle is 0.18 s, and 0.09 s into the first rise the scale is 1 + 0.09 * (0.35 /
	 * 0.18) = 1.175.
	 */
	public void sprayCanFlashing() {
		if (scaleUp) {
			if (firstScale) {
				sprayScaleFactor = 1.00f + ((stopWatch)-countScaling*(firstWait/sprayFlashes))*(.35f/(firstWait/sprayFlashes));
			} else {
				sprayScaleFactor = .75f + ((stopWatch)-countScaling*(firstWait/sprayFlashes))*(.6f/(firstWait/sprayFlashes));
			}
			if (sprayScaleFactor > 1.35f) {
				scaleUp = false;
				countScaling++;
			}
		} else {
			sprayScaleFactor = 1.35f + ((stopWatch)-countScaling*(firstWait/sprayFlashes))*(-.6f/(firstWait/sprayFlashes));
			if (sprayScaleFactor < .75f) {
				scaleUp = true;
				firstScale = false;

				countScaling++;
			}
		}
	}
	/**
	 * Draws the warning phase: each trap sits on its node and the sandals sit delta / 5 (36 units)
	 * either side of it. Rotation and spray scale come from the previous frame, since render
	 * updates them after this call.
	 */
	private void drawTraps() {
		for (int i = 0; i<numOfSwat; i++){
			m=nGrid.getSwatLocX(nodeCenter, i+1);
			n=nGrid.getSwatLocY(nodeCenter, i+1);
			swatSet[i].setCenter(nodeCenter[m][n].getX(), nodeCenter[m][n].getY());
			swatSet[i].setRotation(swatRot);
			swatSet[i].draw(batch);
		}
		for (int i = 0; i<numOfSand; i++){
			m=nGrid.getSandLocX(nodeCenter, i+1);
			n=nGrid.getSandLocY(nodeCenter, i+1);
			sandLSet[i].setCenter(nodeCenter[m][n].getX()-delta/5f, nodeCenter[m][n].getY());
			sandLSet[i].setRotation(sandLRotation);
			sandLSet[i].draw(batch);
			sandRSet[i].setCenter(nodeCenter[m][n].getX()+delta/5f, nodeCenter[m][n].getY());
			sandRSet[i].setRotation(sandRRotation);
			sandRSet[i].draw(batch);
		}
		for (int i = 0; i<numOfSpray; i++){
			m=nGrid.getSprayLocX(nodeCenter, i+1);
			n=nGrid.getSprayLocY(nodeCenter, i+1);
			spraySet[i].setCenter(nodeCenter[m][n].getX(),nodeCenter[m][n].getY());
			spraySet[i].setScale(sprayScaleFactor, sprayScaleFactor);
			spraySet[i].draw(batch);
		}
	}
	/**
	 * Draws the dead ant and the impact for the trap type of its cell, both scaled by zoomInFactor
	 * around the screen centre, with the impact at opacity 1 - alpha. The spray cloud goes under
	 * the ant and the others over it, with the swatter delta / 2 * zoomInFactor below centre; the
	 * ant's size is the one set on the last live frame.
	 */
	private void drawImpact() {
		switch (cellCenter[iC][jC].getTrapType()) {
		case 'A':
			swatterImpact.setColor(1, 1, 1, 1-alpha);
			swatterImpact.setCenter(screenWidth/2, screenHeight/2 -delta/2*zoomInFactor);
			swatterImpact.setOriginCenter();
			swatterImpact.setScale(zoomInFactor, zoomInFactor);
			batch.draw(main, screenWidth/2 - mainWidth*zoomInFactor/2, 
					screenHeight/2-mainHeight*zoomInFactor/2, mainWidth*zoomInFactor, mainHeight*zoomInFactor);
			swatterImpact.draw(batch);
			break;
		case 'C':
			sprayImpact.setColor(1, 1, 1, 1-alpha);
			sprayImpact.setCenter(screenWidth/2, screenHeight/2);
			sprayImpact.setOriginCenter();
			sprayImpact.setScale(zoomInFactor, zoomInFactor);
			sprayImpact.draw(batch);
			batch.draw(main, screenWidth/2 - mainWidth*zoomInFactor/2, 
					screenHeight/2-mainHeight*zoomInFactor/2, mainWidth*zoomInFactor, mainHeight*zoomInFactor);
			break;
		case 'L':
			sandLImpact.setColor(1, 1, 1, 1-alpha);
			sandLImpact.setCenter(screenWidth/2, screenHeight/2);
			sandLImpact.setOriginCenter();
			sandLImpact.setScale(zoomInFactor, zoomInFactor);
			batch.draw(main, screenWidth/2 - mainWidth*zoomInFactor/2, 
					screenHeight/2-mainHeight*zoomInFactor/2, mainWidth*zoomInFactor, mainHeight*zoomInFactor);
			sandLImpact.draw(batch);
			break;
		case 'R':
			sandRImpact.setColor(1, 1, 1, 1-alpha);
			sandRImpact.setCenter(screenWidth/2, screenHeight/2);
			sandRImpact.setOriginCenter();
			sandRImpact.setScale(zoomInFactor, zoomInFactor);
			batch.draw(main, screenWidth/2 - mainWidth*zoomInFactor/2, 
					screenHeight/2-mainHeight*zoomInFactor/2, mainWidth*zoomInFactor, mainHeight*zoomInFactor);
			sandRImpact.draw(batch);
			break;
		}
	}
	/**
	 * Sets the animation for animSwitch 1 to 4 in the facing given by headingRight, else
	 * headingLeft; with neither flag set, or any other value, the current animation stays. Callers
	 * reset stopWatch2 themselves when the new animation should start from its first frame.
	 */
	private void switchAnimation() {
		if (headingRight){
			switch (animSwitch){
			case 1: 
				antonAtlas = headmovementR;
				antonAnim = headmovementRanim;
				break;
			case 2:
				antonAtlas = diddleR;
				antonAnim = diddleRanim;
				break;
			case 3:
				antonAtlas = breathingR;
				antonAnim = breathingRanim;
				break;
			case 4:
				antonAtlas = yumyumR;
				antonAnim = yumyumRanim;
				break;
			}
		}else if(headingLeft){
			switch (animSwitch){
			case 1: 
				antonAtlas = headmovementL;
				antonAnim = headmovementLanim;
				break;
			case 2:
				antonAtlas = diddleL;
				antonAnim = diddleLanim;
				break;
			case 3:
				antonAtlas = breathingL;
				antonAnim = breathingLanim;
				break;
			case 4:
				antonAtlas = yumyumL;
				antonAnim = yumyumLanim;
				break;
			}
		}
	}
	/**
	 * Picks one of six clips at random, remembers it for stopDonutSound and starts the music dip;
	 * when muted, the index and the dip still change.
	 */
	private void pickDonutSound() {
		currentDonutSound = rand.nextInt(6);
		eatDonutTime = 0;
		switch (currentDonutSound){
		case 0: 
			if (mute == false){more1.play();}
			break;
		case 1:
			if (mute == false){more2.play();}
			break;
		case 2:
			if (mute == false){muah.play();}
			break;
		case 3:
			if (mute == false){nomnom.play();}
			break;
		case 4:
			if (mute == false){sweet.play();}
			break;
		case 5:
			if (mute == false){sugar.play();}
			break;
		}
	}
	/**
	 * Stops the clip that pickDonutSound last chose, so a death cuts off the eating sound.
	 */
	private void stopDonutSound() {
		switch (currentDonutSound){
		case 0: 
			more1.stop();
			break;
		case 1:
			more2.stop();
			break;
		case 2:
			muah.stop();
			break;
		case 3:
			nomnom.stop();
			break;
		case 4:
			sweet.stop();
			break;
		case 5:
			sugar.stop();
			break;
		}
	}
	//after every level, check if the donut icon should change
	public void checkLevelUpDisplay(int level) {
		if (Levels[level][0]+Levels[level][1]+Levels[level][2] > trapSum){
			levelDisplay++;
			pickDonutTexture();
			trapSum++;
			fontTimer = 0;
		}
	}

	/**
	 * Moves the food picture through seven textures, wrapping from 6 back to 0 (the donut); a
	 * restart sets it back to 0.
	 */
	private void pickDonutTexture() {
		if (currentDonutTexture == 6){
			currentDonutTexture = 0;
		}else{
			currentDonutTexture = currentDonutTexture + 1;
		}
		switch(currentDonutTexture){
		case 0: 
			donut.setTexture(donutTexture);
			break;
		case 1: 
			donut.setTexture(cookieTexture);
			break;
		case 2: 
			donut.setTexture(pieTexture);
			break;
		case 3: 
			donut.setTexture(iceCreamTexture);
			break;
		case 4: 
			donut.setTexture(cookieMacTexture);
			break;
		case 5: 
			donut.setTexture(brownieTexture);
			break;
		case 6: 
			donut.setTexture(tartTexture);
			break;
		}
	}
	
	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK && gameStart){
			if (gamePaused){
				Gdx.app.exit();
			}else if (!gamePaused){
				xp = (int) (pauseButtonX +pauseButtonWidth/2);
				yp= (int) (screenHeight -pauseButtonY - pauseButtonHeight/2);
			}
		}
		return false;
	}
	@Override
	public boolean keyUp(int keycode) {
		return false;
	}
	@Override
	public boolean keyTyped(char character) {
		return false;
	}
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		MoveR = true;
		MoveL = true;
		MoveU = true;
		MoveD = true;
		touchPort.set(screenX, screenY, 0);
		camera.unproject(touchPort, viewport.getScreenX(), viewport.getScreenY(), viewport.getScreenWidth(), viewport.getScreenHeight());
		// unproject gives world y growing upward. Subtracting it from screenHeight, the world height
		// given to the viewport in create, turns it into y measured from the top. Every button hit
		// test expects that: a button spans screenHeight-buttonY-height to screenHeight-buttonY.
		yp = ((int) (screenHeight-touchPort.y));
		y1 = ((int) (screenHeight-touchPort.y));
		y2 = ((int) (screenHeight-touchPort.y));
		xp = ((int) touchPort.x);
		x1 = ((int) touchPort.x);
		x2 = ((int) touchPort.x);
		return true;
	}
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return true;
	}
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		touchPort.set(screenX, screenY, 0);
		camera.unproject(touchPort, viewport.getScreenX(), viewport.getScreenY(), viewport.getScreenWidth(), viewport.getScreenHeight());
		y2 = ((int) (screenHeight-touchPort.y));
		x2 = ((int) touchPort.x);
		return true;
	}
	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}
	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}

import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen extends FullCanvas implements Runnable {
    public static int screenWidth;
    public static int screenHeight;
    private static final Font smallFont = Font.getFont(0, 0, 8);
    private Image bufferImage;
    private boolean rankingPending = true;
    private byte state;
    private int stateTimer;
    private boolean ending = false;
    public Graphics graphics;
    private int frameCounter = 0;
    private Sprite[] sprites;
    private int shipType;
    private int level = 1;
    private Sprite rowIcon1;
    private Sprite rowIcon2;
    private Sprite rowIcon3;
    private boolean gameOver = false;
    public static final int STEP = 1;
    private Sprite resultIcon1;
    private Sprite resultIcon2;
    private Sprite resultIcon3;
    private Sprite[] effects;
    private int lives = 3;
    private int textTimer = 0;
    private int score = 0;
    private Sprite digitSprite;
    private int scoreTensShown = 0;
    private int scoreHundredsShown = 0;
    private int scoreThousandsShown = 0;
    private int row1DigitShown = 0;
    private int row2DigitShown = 0;
    private int row3DigitShown = 0;
    private int rankingFlag = 0;
    int counter;
    private int row1Total;
    private int row2Total;
    private int row3Total;
    private int row2Bonus = 0;
    private int row3Bonus = 0;
    private int row1Count = 0;
    private int row2Count = 0;
    private int row3Count = 0;
    private int countPhase = 0;
    private int curtainY = 320;
    private int row1HundredsShown = 0;
    private int row1TensShown = 0;
    private int row1OnesShown = 0;
    private int row2HundredsShown = 0;
    private int row2TensShown = 0;
    private int row2OnesShown = 0;
    private int row3HundredsShown = 0;
    private int row3TensShown = 0;
    private int row3OnesShown = 0;
    private int endingFrame = 0;

    // Draws the game over screen: the curtain slides up, the result rows count up
    // digit by digit, then the closing text is typed out before the ranking and reset.
    private void drawGameOver() {
        if (lives < 0) {
            gameOver = true;
            int scoreThousands = score / 1000 % 10;
            int scoreHundreds = score / 100 % 10;
            int scoreTens = score / 10 % 10;
            int scoreOnes = score % 10;
            int row1Digit = row1Count % 10;
            int row2Digit = row2Count % 10;
            int row3Digit = this.row3Count % 10;
            int row1Hundreds = row1Total / 100 % 10;
            int row1Tens = row1Total / 10 % 10;
            int row1Ones = row1Total % 10;
            int row2Hundreds = row2Total / 100 % 10;
            int row2Tens = row2Total / 10 % 10;
            int row2Ones = row2Total % 10;
            int row3Hundreds = row3Total / 100 % 10;
            int row3Tens = row3Total / 10 % 10;
            int row3Ones = row3Total % 10;
            endingFrame++;
            if (endingFrame < 12) {
                drawExplosions();
            }
            if (curtainY > 0 && endingFrame <= 100 && endingFrame > 30) {
                curtainY -= 9;
                if (curtainY < 0) {
                    curtainY = -1;
                }
            }
            if (curtainY != 0) {
                graphics.setColor(0, 0, 0);
                graphics.fillRect(0, curtainY, screenWidth, screenHeight + 2);
            }
            graphics.setFont(smallFont);
            graphics.setColor(255, 255, 255);
            if (endingFrame >= 30 && endingFrame <= 50) {
                try {
                    if (shipType == 2 || shipType == 4) {
                        if (resultIcon1 == null) {
                            resultIcon1 = new Sprite(loadImage("f2"), 1);
                        }
                        if (resultIcon2 == null) {
                            resultIcon2 = new Sprite(loadImage("f4"), 1);
                        }
                    }
                    if (shipType == 3 || shipType == 1) {
                        if (resultIcon1 == null) {
                            resultIcon1 = new Sprite(loadImage("f1"), 1);
                        }
                        if (resultIcon2 == null) {
                            resultIcon2 = new Sprite(loadImage("f3"), 1);
                        }
                    }
                    if (resultIcon3 == null) {
                        resultIcon3 = new Sprite(loadImage("f7"), 3);
                        resultIcon3.frameIndex = 1;
                    }
                } catch (Exception e) {}
                digitSprite.frameIndex = 0;
                digitSprite.x = screenWidth / 3;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                digitSprite.paint(graphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = screenWidth / 3 + 20;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                digitSprite.paint(graphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = screenWidth / 3 + 40;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                digitSprite.paint(graphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = screenWidth / 3 + 60;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                digitSprite.paint(graphics);
                rowIcon1.visible = true;
                rowIcon1.frameIndex = (rowIcon1.frameIndex + 1) % 2;
                rowIcon1.x = screenWidth / 7;
                rowIcon1.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                rowIcon1.paint(graphics);
                rowIcon2.visible = true;
                rowIcon2.frameIndex = (rowIcon2.frameIndex + 1) % 2;
                rowIcon2.x = screenWidth / 7;
                rowIcon2.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                rowIcon2.paint(graphics);
                rowIcon3.visible = true;
                rowIcon3.frameIndex = (rowIcon3.frameIndex + 1) % 2;
                rowIcon3.x = screenWidth / 7;
                rowIcon3.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                rowIcon3.paint(graphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = 2 * screenWidth / 7 + 20;
                digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                digitSprite.paint(graphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = 2 * screenWidth / 7 + 20;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                digitSprite.paint(graphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = 2 * screenWidth / 7 + 20;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                digitSprite.paint(graphics);
                if (resultIcon1 != null) {
                    resultIcon1.x = 4 * screenWidth / 7 - 5;
                    resultIcon1.y = curtainY + 3 * screenHeight / 10 - 40 - 5 + screenHeight / 8;
                    resultIcon1.paint(graphics);
                }
                if (resultIcon2 != null) {
                    resultIcon2.x = 4 * screenWidth / 7 + 2 - 5;
                    resultIcon2.y = curtainY + 3 * screenHeight / 10 + 32 + 3 - 40 - 5 + screenHeight / 8;
                    resultIcon2.paint(graphics);
                }
                if (resultIcon3 != null) {
                    resultIcon3.x = 4 * screenWidth / 7 - 5;
                    resultIcon3.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    resultIcon3.paint(graphics);
                }
                digitSprite.frameIndex = 0;
                digitSprite.x = 5 * screenWidth / 7 + 5;
                digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                digitSprite.paint(graphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = 5 * screenWidth / 7 + 20;
                digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                digitSprite.paint(graphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = 5 * screenWidth / 7 + 35;
                digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                digitSprite.paint(graphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = 5 * screenWidth / 7 + 5;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                digitSprite.paint(graphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = 5 * screenWidth / 7 + 20;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                digitSprite.paint(graphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = 5 * screenWidth / 7 + 35;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                digitSprite.paint(graphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = 5 * screenWidth / 7 + 5;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                digitSprite.paint(graphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = 5 * screenWidth / 7 + 20;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                digitSprite.paint(graphics);
                digitSprite.frameIndex = 0;
                digitSprite.x = 5 * screenWidth / 7 + 35;
                digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                digitSprite.paint(graphics);
            }
            if (endingFrame > 50 && endingFrame < 120) {
                // Count up the first row, then the second, then the third, then the score
                if (countPhase == 0) {
                    if (row1Count >= 0 && row1DigitShown < row1Digit) {
                        digitSprite.frameIndex = row1DigitShown;
                        digitSprite.x = 2 * screenWidth / 7 + 20;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                        digitSprite.paint(graphics);
                        row1DigitShown++;
                    }
                    if (row1HundredsShown < row1Hundreds) {
                        digitSprite.frameIndex = row1HundredsShown;
                        digitSprite.x = 5 * screenWidth / 7 + 5;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                        digitSprite.paint(graphics);
                        row1HundredsShown++;
                    }
                    if (row1TensShown < row1Tens) {
                        digitSprite.frameIndex = row1TensShown;
                        digitSprite.x = 5 * screenWidth / 7 + 20;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                        digitSprite.paint(graphics);
                        row1TensShown++;
                    }
                    if (row1OnesShown < row1Ones) {
                        digitSprite.frameIndex = row1OnesShown;
                        digitSprite.x = 5 * screenWidth / 7 + 35;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                        digitSprite.paint(graphics);
                        row1OnesShown++;
                    }
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 2 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 5 * screenWidth / 7 + 5;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 5 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 5 * screenWidth / 7 + 35;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 2 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 5 * screenWidth / 7 + 5;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 5 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 5 * screenWidth / 7 + 35;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = screenWidth / 3;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(graphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = screenWidth / 3 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(graphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = screenWidth / 3 + 40;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(graphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = screenWidth / 3 + 60;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(graphics);
                    if (row1OnesShown == row1Ones && row1TensShown == row1Tens && row1HundredsShown == row1Hundreds) {
                        countPhase = 1;
                    }
                }
                if (countPhase == 1) {
                    if (row2Bonus >= 0 && row2DigitShown < row2Digit) {
                        digitSprite.frameIndex = row2DigitShown;
                        digitSprite.x = 2 * screenWidth / 7 + 20;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                        digitSprite.paint(graphics);
                        row2DigitShown++;
                    }
                    if (row2HundredsShown < row2Hundreds) {
                        digitSprite.frameIndex = row2HundredsShown;
                        digitSprite.x = 5 * screenWidth / 7 + 5;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                        digitSprite.paint(graphics);
                        row2HundredsShown++;
                    }
                    if (row2TensShown < row2Tens) {
                        digitSprite.frameIndex = row2TensShown;
                        digitSprite.x = 5 * screenWidth / 7 + 20;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                        digitSprite.paint(graphics);
                        row2TensShown++;
                    }
                    if (row2OnesShown < row2Ones) {
                        digitSprite.frameIndex = row2OnesShown;
                        digitSprite.x = 5 * screenWidth / 7 + 35;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                        digitSprite.paint(graphics);
                        row2OnesShown++;
                    }
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 2 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 5 * screenWidth / 7 + 5;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 5 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = 5 * screenWidth / 7 + 35;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = screenWidth / 3;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(graphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = screenWidth / 3 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(graphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = screenWidth / 3 + 40;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(graphics);
                    digitSprite.frameIndex = 0;
                    digitSprite.x = screenWidth / 3 + 60;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(graphics);
                    if (row2OnesShown == row2Ones && row2TensShown == row2Tens && row2HundredsShown == row2Hundreds) {
                        countPhase = 2;
                    }
                }
                if (countPhase == 2) {
                    if (row3Bonus >= 0 && row3DigitShown < row3Digit) {
                        digitSprite.frameIndex = row3DigitShown;
                        digitSprite.x = 2 * screenWidth / 7 + 20;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                        digitSprite.paint(graphics);
                        row3DigitShown++;
                    }
                    if (row3HundredsShown < row3Hundreds) {
                        digitSprite.frameIndex = row3HundredsShown;
                        digitSprite.x = 5 * screenWidth / 7 + 5;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                        digitSprite.paint(graphics);
                        row3HundredsShown++;
                    }
                    if (row3TensShown < row3Tens) {
                        digitSprite.frameIndex = row3TensShown;
                        digitSprite.x = 5 * screenWidth / 7 + 20;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                        digitSprite.paint(graphics);
                        row3TensShown++;
                    }
                    if (row3OnesShown < row3Ones) {
                        digitSprite.frameIndex = row3OnesShown;
                        digitSprite.x = 5 * screenWidth / 7 + 35;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                        digitSprite.paint(graphics);
                        row3OnesShown++;
                    }
                    if (row3OnesShown == row3Ones && row3TensShown == row3Tens && row3HundredsShown == row3Hundreds) {
                        countPhase = 3;
                    }
                }
                if (countPhase == 3 && score >= 0) {
                    if (scoreThousandsShown < scoreThousands) {
                        digitSprite.frameIndex = scoreThousandsShown;
                        digitSprite.x = screenWidth / 3;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                        digitSprite.paint(graphics);
                        scoreThousandsShown++;
                    }
                    if (scoreHundredsShown < scoreHundreds) {
                        digitSprite.frameIndex = scoreHundredsShown;
                        digitSprite.x = screenWidth / 3 + 20;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                        digitSprite.paint(graphics);
                        scoreHundredsShown++;
                    }
                    if (scoreTensShown < scoreTens) {
                        digitSprite.frameIndex = scoreTensShown;
                        digitSprite.x = screenWidth / 3 + 40;
                        digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                        digitSprite.paint(graphics);
                        scoreTensShown++;
                    }
                }
                // Digits that have finished counting stay on their final value
                if (row1DigitShown == row1Digit) {
                    digitSprite.frameIndex = row1Digit;
                    digitSprite.x = 2 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                }
                if (row2DigitShown == row2Digit) {
                    digitSprite.frameIndex = row2Digit;
                    digitSprite.x = 2 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                }
                if (row3DigitShown == row3Digit) {
                    digitSprite.frameIndex = row3Digit;
                    digitSprite.x = 2 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                }
                if (row1HundredsShown == row1Hundreds) {
                    digitSprite.frameIndex = row1Hundreds;
                    digitSprite.x = 5 * screenWidth / 7 + 5;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                }
                if (row1TensShown == row1Tens) {
                    digitSprite.frameIndex = row1Tens;
                    digitSprite.x = 5 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                }
                if (row1OnesShown == row1Ones) {
                    digitSprite.frameIndex = row1Ones;
                    digitSprite.x = 5 * screenWidth / 7 + 35;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                }
                if (row2HundredsShown == row2Hundreds) {
                    digitSprite.frameIndex = row2Hundreds;
                    digitSprite.x = 5 * screenWidth / 7 + 5;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                }
                if (row2TensShown == row2Tens) {
                    digitSprite.frameIndex = row2Tens;
                    digitSprite.x = 5 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                }
                if (row2OnesShown == row2Ones) {
                    digitSprite.frameIndex = row2Ones;
                    digitSprite.x = 5 * screenWidth / 7 + 35;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                }
                if (row3HundredsShown == row3Hundreds) {
                    digitSprite.frameIndex = row3Hundreds;
                    digitSprite.x = 5 * screenWidth / 7 + 5;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                }
                if (row3TensShown == row3Tens) {
                    digitSprite.frameIndex = row3Tens;
                    digitSprite.x = 5 * screenWidth / 7 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                }
                if (row3OnesShown == row3Ones) {
                    digitSprite.frameIndex = row3Ones;
                    digitSprite.x = 5 * screenWidth / 7 + 35;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                    digitSprite.paint(graphics);
                }
                if (scoreThousandsShown == scoreThousands) {
                    digitSprite.frameIndex = scoreThousands;
                    digitSprite.x = screenWidth / 3;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(graphics);
                }
                if (scoreHundredsShown == scoreHundreds) {
                    digitSprite.frameIndex = scoreHundreds;
                    digitSprite.x = screenWidth / 3 + 20;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(graphics);
                }
                if (scoreTensShown == scoreTens) {
                    digitSprite.frameIndex = scoreTens;
                    digitSprite.x = screenWidth / 3 + 40;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(graphics);
                }
                if (scoreOnes >= 0) {
                    digitSprite.frameIndex = scoreOnes;
                    digitSprite.x = screenWidth / 3 + 60;
                    digitSprite.y = curtainY + 3 * screenHeight / 10 + 64 + screenHeight / 8;
                    digitSprite.paint(graphics);
                }
                rowIcon1.visible = true;
                rowIcon1.frameIndex = (rowIcon1.frameIndex + 1) % 2;
                rowIcon1.x = screenWidth / 7;
                rowIcon1.y = curtainY + 3 * screenHeight / 10 - 40 + screenHeight / 8;
                rowIcon1.paint(graphics);
                rowIcon2.visible = true;
                rowIcon2.frameIndex = (rowIcon2.frameIndex + 1) % 2;
                rowIcon2.x = screenWidth / 7;
                rowIcon2.y = curtainY + 3 * screenHeight / 10 + 32 - 40 + screenHeight / 8;
                rowIcon2.paint(graphics);
                rowIcon3.visible = true;
                rowIcon3.frameIndex = (rowIcon3.frameIndex + 1) % 2;
                rowIcon3.x = screenWidth / 7;
                rowIcon3.y = curtainY + 3 * screenHeight / 10 + 64 - 40 + screenHeight / 8;
                rowIcon3.paint(graphics);
                if (resultIcon1 != null) {
                    resultIcon1.x = 4 * screenWidth / 7 - 5;
                    resultIcon1.y = curtainY + 3 * screenHeight / 10 - 40 - 5 + screenHeight / 8;
                    resultIcon1.paint(graphics);
                }
                if (resultIcon2 != null) {
                    resultIcon2.x = 4 * screenWidth / 7 + 2 - 5;
                    resultIcon2.y = curtainY + 3 * screenHeight / 10 + 32 - 2 - 40 - 5 + screenHeight / 8;
                    resultIcon2.paint(graphics);
                }
                if (resultIcon3 != null) {
                    resultIcon3.x = 4 * screenWidth / 7 - 5;
                    resultIcon3.y = curtainY + 3 * screenHeight / 10 + 64 - 5 - 40 + screenHeight / 8;
                    resultIcon3.paint(graphics);
                }
            }
            if (endingFrame > 100) {
                textTimer++;
            }
            if (textTimer > 0 && textTimer < 100) {
                if (curtainY > 0 && textTimer < 100 && textTimer > 0) {
                    curtainY -= 30;
                    if (curtainY < 0) {
                        curtainY = -1;
                    }
                }
                if (curtainY != 0) {
                    graphics.setColor(0, 0, 0);
                    graphics.fillRect(0, curtainY, screenWidth, screenHeight + 1);
                }
                scoreThousandsShown = 0;
                scoreHundredsShown = 0;
                scoreTensShown = 0;
            }
            // Closing text, typed out a character at a time
            if (textTimer <= 100 && textTimer > 0) {
                graphics.setColor(255, 255, 255);
                if (textTimer > 8 && textTimer < 100) {}
                if (textTimer >= 8 && textTimer < 10) {
                    graphics.drawString("\u785d", 40, 40, 0);
                }
                if (textTimer >= 10 && textTimer < 12) {
                    graphics.drawString("\u785d\u70df", 40, 40, 0);
                }
                if (textTimer >= 12 && textTimer < 14) {
                    graphics.drawString("\u785d\u70df\u4f34", 40, 40, 0);
                }
                if (textTimer >= 14 && textTimer < 16) {
                    graphics.drawString("\u785d\u70df\u4f34\u968f", 40, 40, 0);
                }
                if (textTimer >= 16 && textTimer < 18) {
                    graphics.drawString("\u785d\u70df\u4f34\u968f\u4e00", 40, 40, 0);
                }
                if (textTimer >= 18 && textTimer < 20) {
                    graphics.drawString("\u785d\u70df\u4f34\u968f\u4e00\u4e2a", 40, 40, 0);
                }
                if (textTimer >= 20 && textTimer < 22) {
                    graphics.drawString("\u785d\u70df\u4f34\u968f\u4e00\u4e2a\u82f1", 40, 40, 0);
                }
                if (textTimer >= 22 && textTimer < 100) {
                    graphics.drawString("\u785d\u70df\u4f34\u968f\u4e00\u4e2a\u82f1\u96c4", 40, 40, 0);
                }
                if (textTimer >= 24 && textTimer < 26) {
                    graphics.drawString("\u6563", 20, 60, 0);
                }
                if (textTimer >= 26 && textTimer < 28) {
                    graphics.drawString("\u6563\u843d", 20, 60, 0);
                }
                if (textTimer >= 28 && textTimer < 30) {
                    graphics.drawString("\u6563\u843d\u5728", 20, 60, 0);
                }
                if (textTimer >= 30 && textTimer < 32) {
                    graphics.drawString("\u6563\u843d\u5728\u5b87", 20, 60, 0);
                }
                if (textTimer >= 30 && textTimer < 32) {
                    graphics.drawString("\u6563\u843d\u5728\u5b87\u5b99\uff0c", 20, 60, 0);
                }
                if (textTimer >= 32 && textTimer < 34) {
                    graphics.drawString("\u6563\u843d\u5728\u5b87\u5b99\uff0c\u727a", 20, 60, 0);
                }
                if (textTimer >= 34 && textTimer < 36) {
                    graphics.drawString("\u6563\u843d\u5728\u5b87\u5b99\uff0c\u727a\u7272\uff0c", 20, 60, 0);
                }
                if (textTimer >= 36 && textTimer < 100) {
                    graphics.drawString("\u6563\u843d\u5728\u5b87\u5b99\uff0c\u727a\u7272\uff0c\u4e3a", 20, 60, 0);
                }
                if (textTimer >= 38 && textTimer < 40) {
                    graphics.drawString("\u4e86", 20, 80, 0);
                }
                if (textTimer >= 40 && textTimer < 42) {
                    graphics.drawString("\u4e86\u548c", 20, 80, 0);
                }
                if (textTimer >= 42 && textTimer < 44) {
                    graphics.drawString("\u4e86\u548c\u5e73", 20, 80, 0);
                }
                if (textTimer >= 44 && textTimer < 46) {
                    graphics.drawString("\u4e86\u548c\u5e73\u5c06", 20, 80, 0);
                }
                if (textTimer >= 46 && textTimer < 48) {
                    graphics.drawString("\u4e86\u548c\u5e73\u5c06\u4f1a", 20, 80, 0);
                }
                if (textTimer >= 48 && textTimer < 50) {
                    graphics.drawString("\u4e86\u548c\u5e73\u5c06\u4f1a\u6709", 20, 80, 0);
                }
                if (textTimer >= 50 && textTimer < 52) {
                    graphics.drawString("\u4e86\u548c\u5e73\u5c06\u4f1a\u6709\u66f4", 20, 80, 0);
                }
                if (textTimer >= 52 && textTimer < 54) {
                    graphics.drawString("\u4e86\u548c\u5e73\u5c06\u4f1a\u6709\u66f4\u591a", 20, 80, 0);
                }
                if (textTimer >= 54 && textTimer < 56) {
                    graphics.drawString("\u4e86\u548c\u5e73\u5c06\u4f1a\u6709\u66f4\u591a\u7684", 20, 80, 0);
                }
                if (textTimer >= 56 && textTimer < 100) {
                    graphics.drawString("\u4e86\u548c\u5e73\u5c06\u4f1a\u6709\u66f4\u591a\u7684\u4eba", 20, 80, 0);
                }
                if (textTimer >= 58 && textTimer < 60) {
                    graphics.drawString("\u6295", 20, 100, 0);
                }
                if (textTimer >= 60 && textTimer < 100) {
                    graphics.drawString("\u6295\u5165", 20, 100, 0);
                }
                if (textTimer >= 62 && textTimer < 64) {
                    graphics.drawString("\u6295\u5165\u5230", 20, 100, 0);
                }
                if (textTimer >= 64 && textTimer < 66) {
                    graphics.drawString("\u6295\u5165\u5230\u6218", 20, 100, 0);
                }
                if (textTimer >= 66 && textTimer < 68) {
                    graphics.drawString("\u6295\u5165\u5230\u6218\u6597\uff0c", 20, 100, 0);
                }
                if (textTimer >= 68 && textTimer < 70) {
                    graphics.drawString("\u6295\u5165\u5230\u6218\u6597\uff0c\u56e0", 20, 100, 0);
                }
                if (textTimer >= 70 && textTimer < 72) {
                    graphics.drawString("\u6295\u5165\u5230\u6218\u6597\uff0c\u56e0\u4e3a", 20, 100, 0);
                }
                if (textTimer >= 72 && textTimer < 74) {
                    graphics.drawString("\u6295\u5165\u5230\u6218\u6597\uff0c\u56e0\u4e3a\u4eba", 20, 100, 0);
                }
                if (textTimer >= 74 && textTimer < 100) {
                    graphics.drawString("\u6295\u5165\u5230\u6218\u6597\uff0c\u56e0\u4e3a\u4eba\u4eec", 20, 100, 0);
                }
                if (textTimer >= 76 && textTimer < 78) {
                    graphics.drawString("\u671f", 20, 120, 0);
                }
                if (textTimer >= 78 && textTimer < 80) {
                    graphics.drawString("\u671f\u5f85", 20, 120, 0);
                }
                if (textTimer >= 80 && textTimer < 82) {
                    graphics.drawString("\u671f\u5f85\u548c", 20, 120, 0);
                }
                if (textTimer >= 82 && textTimer < 100) {
                    graphics.drawString("\u671f\u5f85\u548c\u5e73\u3002", 20, 120, 0);
                }
            }
            if (textTimer == 84) {
                updateWinners();
            } else if (textTimer >= 100 && textTimer <= 120) {
                drawRanking();
                if (rankingPending) {
                    rankingPending = false;
                    rankingFlag = 1;
                }
            } else if (textTimer > 120) {
                // Back to the start: reset the game and every counter of this screen
                clearGameState();
                endingFrame = 0;
                scoreThousandsShown = 0;
                scoreHundredsShown = 0;
                scoreTensShown = 0;
                textTimer = 0;
                ending = false;
                state = 1;
                stateTimer = 0;
                frameCounter = 0;
                row1Count = 0;
                row2Count = 0;
                this.row3Count = 0;
                row1Total = 0;
                row2Total = 0;
                row3Total = 0;
                scoreTensShown = 0;
                scoreHundredsShown = 0;
                scoreThousandsShown = 0;
                row1DigitShown = 0;
                row2DigitShown = 0;
                row3DigitShown = 0;
            }
        }
    }
}

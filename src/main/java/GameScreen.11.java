import com.nokia.mid.ui.FullCanvas;
import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen extends FullCanvas implements Runnable
{

    private int counter = 0;
    private boolean bossActive = false;
    private int bossTicks = 0;
    private boolean levelClear = false;
    //scaling/drawing:
    public static int screenWidth, screenHeight;
    /**
     * The graphics the bosses are drawn with.
     */
    public Graphics graphics;
    private byte state;
    public static final int STATE_RUNNING=1;

    //graphics stuff:
    private Image backImage2;

    private Sprite [] sprites;
    private int round;
    private int stage2;
    private int [] bossTriggers;
    //boss images:
    private Image boss3Image;
    private Image boss3XImage;
    private Image boss4Image;
    private Image bossImage2;
    private int centerHits = 0;
    //third stage boss:
    private Sprite boss2;
    //the five parts shown with the third stage boss:
    private Sprite [] bullets;
    //fourth stage boss:
    private Sprite [] actors;
    //first and second stage boss:
    private Sprite bigBoss;
    private int bombsUsed;

    private void updateBosses()
    {
        
        if (round == bossTriggers[stage2 - 1]) 
        {
            bossActive = true;
            bossTicks++;
        }

        if (bossActive && stage2 == 4 && bossTicks > 50)
        {
            if (boss4Image == null) 
            {
                boss4Image = loadImage("boss4");
            }

            if (actors == null) 
            {

                try
                {

                    actors = new Sprite[4];

                    actors[ 0 ] = new Sprite(boss4Image, 3);
                    
                    actors[ 0 ].frameIndex = 0;
                    actors[ 0 ].x = -actors[ 0 ].frames[ 0 ][ 2 ];
                    actors[ 0 ].y = actors[ 0 ].frames[ 0 ][ 3 ];
                    actors[ 0 ].dx = 5;
                } catch (Exception e) {}
            }

            if (actors[ 0 ] != null) 
            {
                if ((actors[ 0 ].x + actors[ 0 ].dx) >= ((GameScreen.screenWidth / 2) - actors[ 0 ].frames[ 0 ][ 2 ]) - 2 && (actors[ 0 ].x + actors[ 0 ].dx) <= ((GameScreen.screenWidth / 2) - actors[ 0 ].frames[ 0 ][ 2 ]) + 2)
                {
                    centerHits++;
                }

                if ((actors[ 0 ].x + actors[ 0 ].dx) >= GameScreen.screenWidth - actors[ 0 ].frames[ 0 ][ 2 ]) 
                {
                    actors[ 0 ].frameIndex = 2;
                    actors[ 0 ].dx = -5;
                    actors[ 0 ].dy = 0;
                }

                if (actors[ 0 ].x <= 0 && centerHits != 0) 
                {
                    actors[ 0 ].frameIndex = 0;
                    actors[ 0 ].dx = 5;
                    actors[ 0 ].dy = 0;
                }

                if ((actors[ 0 ].x + actors[ 0 ].dx) >= (GameScreen.screenWidth / 2 - actors[ 0 ].frames[ 0 ][ 2 ] / 2 - 10) && (actors[ 0 ].x + actors[ 0 ].dx) <= (GameScreen.screenWidth / 2 - actors[ 0 ].frames[ 0 ][ 2 ] / 2 + 10) && centerHits >= 5)
                {
                    centerHits = 0;
                    actors[ 0 ].frameIndex = 1;
                    actors[ 0 ].dx = 0;
                    actors[ 0 ].dy = -5;
                }

                int random = Math.abs( new Random().nextInt() ) % 2;

                if ((actors[ 0 ].y + actors[ 0 ].dy) <= 0 - actors[ 0 ].frames[ 0 ][ 3 ] && random == 0) 
                {
                    actors[ 0 ].frameIndex = 0;
                    actors[ 0 ].x = -actors[ 0 ].frames[ 0 ][ 2 ];
                    actors[ 0 ].y = actors[ 0 ].frames[ 0 ][ 3 ];
                    actors[ 0 ].dx = 5;
                    actors[ 0 ].dy = 0;
                }

                if ((actors[ 0 ].y + actors[ 0 ].dy) <= 0 - actors[ 0 ].frames[ 0 ][ 3 ] && random == 1) 
                {
                    centerHits = 0;
                    actors[ 0 ].frameIndex = 1;
                    actors[ 0 ].x = GameScreen.screenWidth;
                    actors[ 0 ].y = actors[ 0 ].frames[ 0 ][ 3 ];
                    actors[ 0 ].dx = -5;
                    actors[ 0 ].dy = 0;
                }

                actors[ 0 ].move();
                actors[ 0 ].paint(graphics);
            }
        }
        
        if (bossActive && stage2 == 3 && bossTicks > 50)
        {
            if (boss3Image == null) {
                boss3Image = loadImage("boss3");
            }
            if (boss3XImage == null)
            {
                boss3XImage = loadImage("boss3x");
            }

            if (bullets == null) {

                try
                {

                    bullets = new Sprite[5];

                    bullets[0] = new Sprite(boss3XImage, 1);
                    bullets[0].x = (screenWidth/2) - (bullets[0].frames[0][2]/2) - 2*(bullets[0].frames[0][2]);
                    bullets[0].y = -90;
                    bullets[0].dy = 5;
                    bullets[0].flags = 0;
                    
                    bullets[1] = new Sprite(boss3XImage, 1);
                    bullets[1].x = (screenWidth/2) - (bullets[1].frames[0][2]/2) - (bullets[1].frames[0][2]);
                    bullets[1].y = -60;
                    bullets[1].dy = 5;
                    bullets[1].flags = 0;

                    bullets[2] = new Sprite(boss3XImage, 1);
                    bullets[2].x = (screenWidth/2) - (bullets[2].frames[0][2]/2);
                    bullets[2].y = -30;
                    bullets[2].dy = 5;
                    bullets[2].flags = 0;


                    bullets[3] = new Sprite(boss3XImage, 1);
                    bullets[3].x = (screenWidth/2) - (bullets[3].frames[0][2]/2) + (bullets[3].frames[0][2]);
                    bullets[3].y = -60;
                    bullets[3].dy = 5;
                    bullets[3].flags = 0;

                    bullets[4] = new Sprite(boss3XImage, 1);
                    bullets[4].x = (screenWidth/2) - (bullets[4].frames[0][2]/2) + 2*(bullets[4].frames[0][2]);
                    bullets[4].y = -90;
                    bullets[4].dy = 5;
                    bullets[4].flags = 0;

                } catch (Exception e) {}
            }


            if (boss2 == null)
            {

                try
                {
                    boss2 = new Sprite(boss3Image,1);
                    boss2.x = (screenWidth/2) - (bullets[2].frames[0][2]/2);
                    boss2.y = -120;
                    boss2.dy = 5;
                } catch (Exception e) {}
            }
            //--------no bombs used------------
            if (bombsUsed == 0)
            {

                if(bullets[0] != null)
                {
                    if (bullets[0].y + bullets[0].dy >= 40) 
                    {
                        bullets[0].dy = 0;
                    }
                    bullets[0].move();
                    bullets[0].paint(graphics);
                    
                }

                if(bullets[1] != null)
                {
                    if (bullets[1].y + bullets[1].dy >= 40)
                    {
                        bullets[1].dy = 0;
                    }
                    bullets[1].move();
                    bullets[1].paint(graphics);
                    
                  
                }

                if(bullets[2] != null)
                {
                    if (bullets[2].y + bullets[2].dy >= 40)
                    {
                        bullets[2].dy = 0;
                    }
                    bullets[2].move();
                    bullets[2].paint(graphics);
  
                
                }

                if(bullets[3] != null)
                {
                    if (bullets[3].y + bullets[3].dy >= 40)
                    {
                        bullets[3].dy = 0;
                    }
                    bullets[3].move();
                    bullets[3].paint(graphics);
             
                }

                
                  if(bullets[4] != null)
                {
                      if (bullets[4].y + bullets[4].dy >= 40)
                    {
                        bullets[4].dy = 0;
                    }
                    bullets[4].move();
                    bullets[4].paint(graphics);
                 
                  }

                  if (boss2 != null)
                  {
                      if (boss2.y + boss2.dy >= 55 - boss2.frames[0][3]/2)
                      {
                          boss2.dy = 0;
                          boss2.dx = 3;
                      }
                      boss2.move();
                      boss2.paint(graphics);
                  }

                  if (boss2.x > (screenWidth - (bullets[4].frames[0][2]*1))) 
                  {
                      boss2.dx = -5;
                  }
                  if (boss2.x < ((screenWidth - (bullets[4].frames[0][2])*5)/2))
                  {
                      boss2.dx = 5;
                  }
                  
              }
            
            //--------one bomb used--------------

              if (bombsUsed == 1)
              {               
                // parts 0, 1, 3 and 4 are hidden; their repositioning never runs
                bullets[0].visible = false;
                if (false)
                {
                        bullets[1].x = (screenWidth/2) - (2*(bullets[1].frames[0][2]));
                        bullets[1].y = 40;

                        bullets[1].visible = true;
                        bullets[1].paint(graphics);
                        bullets[2].x = (screenWidth/2) - (bullets[1].frames[0][2]);
                        bullets[2].y = 40;
                        bullets[2].visible = true;
                        bullets[2].paint(graphics);

                        bullets[3].x = (screenWidth/2);
                        bullets[3].y = 40;
                        bullets[3].visible = true;
                        bullets[3].paint(graphics);

                        bullets[4].x = (screenWidth/2) + (bullets[3].frames[0][2]);
                        bullets[4].y = 40;
                        bullets[4].visible = true;
                        bullets[4].paint(graphics);

                        if (boss2.x > (((screenWidth/2) + (2*bullets[4].frames[0][2]) - boss2.frames[0][2])))
                      {
                          boss2.dx = -5;
                      }
                      if (boss2.x < (screenWidth - (2*bullets[4].frames[0][2])))
                      {
                          boss2.dx = 5;
                      }
                      boss2.visible = true;
                      boss2.move();
                      boss2.paint(graphics);
                }

                bullets[1].visible = false;
                if (false)
                {
                        bullets[0].x = (screenWidth/2) - (2*(bullets[1].frames[0][2]));
                        bullets[0].y = 40;

                        bullets[0].visible = true;
                        bullets[0].paint(graphics);
                        bullets[2].x = (screenWidth/2) - (bullets[1].frames[0][2]);
                        bullets[2].y = 40;
                        bullets[2].visible = true;
                        bullets[2].paint(graphics);

                        bullets[3].x = (screenWidth/2);
                        bullets[3].y = 40;
                        bullets[3].visible = true;
                        bullets[3].paint(graphics);

                        bullets[4].x = (screenWidth/2) + (bullets[3].frames[0][2]);
                        bullets[4].y = 40;
                        bullets[4].visible = true;
                        bullets[4].paint(graphics);

                        if (boss2.x > (((screenWidth/2) + (2*bullets[4].frames[0][2]) - boss2.frames[0][2])))
                      {
                          boss2.dx = -5;
                      }
                      if (boss2.x < ((screenWidth/2) -  (2*bullets[4].frames[0][2])))
                      {
                          boss2.dx = 5;
                      }
                      boss2.visible = true;
                      boss2.move();
                      boss2.paint(graphics);
                }

                if (bullets[2].flags == 1)
                {
                    if (bullets[0] != null)
                    {
                        bullets[0].x = (screenWidth/2) - (2*(bullets[1].frames[0][2]));
                        bullets[0].y = 40;

                        bullets[0].visible = true;
                        bullets[0].paint(graphics);
                    }
                    bullets[1].x = (screenWidth/2) - (bullets[1].frames[0][2]);
                    bullets[1].y = 40;

                    bullets[1].visible = true;
                    bullets[1].paint(graphics);

                    

                    bullets[3].x = (screenWidth/2);
                    bullets[3].y = 40;
                    bullets[3].visible = true;
                    bullets[3].paint(graphics);

                    bullets[4].x = (screenWidth/2) + (bullets[1].frames[0][2]);
                    bullets[4].y = 40;
                    bullets[4].visible = true;
                    bullets[4].paint(graphics);

                    if (boss2.x > (((screenWidth/2) + (2*bullets[4].frames[0][2]) - boss2.frames[0][2])))
                      {
                          boss2.dx = -5;
                      }
                      if (boss2.x < ((screenWidth/2) -  (2*bullets[4].frames[0][2])))
                      {
                          boss2.dx = 5;
                      }
                      boss2.visible = true;
                      boss2.move();
                      boss2.paint(graphics);
                }

                bullets[3].visible = false;
                if (false)
                {
                        bullets[0].x = (screenWidth/2) - (2*(bullets[1].frames[0][2]));
                        bullets[0].y = 40;

                        bullets[0].visible = true;
                        bullets[0].paint(graphics);
                        bullets[1].x = (screenWidth/2) - (bullets[1].frames[0][2]);
                        bullets[1].y = 40;
                        bullets[1].visible = true;
                        bullets[1].paint(graphics);

                        bullets[2].x = (screenWidth/2);
                        bullets[2].y = 40;
                        bullets[2].visible = true;
                        bullets[2].paint(graphics);

                        bullets[4].x = (screenWidth/2) + (bullets[3].frames[0][2]);
                        bullets[4].y = 40;
                        bullets[4].visible = true;
                        bullets[4].paint(graphics);

                        if (boss2.x > (((screenWidth/2) + (2*bullets[4].frames[0][2]) - boss2.frames[0][2])))
                      {
                          boss2.dx = -5;
                      }
                      if (boss2.x < ((screenWidth/2) -  (2*bullets[4].frames[0][2])))
                      {
                          boss2.dx = 5;
                      }
                      boss2.visible = true;
                      boss2.move();
                      boss2.paint(graphics);
                }

                bullets[4].visible = false;
                if (false)
                {
                        bullets[0].x = (screenWidth/2) - (2*(bullets[1].frames[0][2]));
                        bullets[0].y = 40;

                        bullets[0].visible = true;
                        bullets[0].paint(graphics);
                        bullets[1].x = (screenWidth/2) - (bullets[1].frames[0][2]);
                        bullets[1].y = 40;
                        bullets[1].visible = true;
                        bullets[1].paint(graphics);

                        bullets[2].x = (screenWidth/2);
                        bullets[2].y = 40;
                        bullets[2].visible = true;
                        bullets[2].paint(graphics);

                        bullets[3].x = (screenWidth/2) + (bullets[3].frames[0][2]);
                        bullets[3].y = 40;
                        bullets[3].visible = true;
                        bullets[3].paint(graphics);

                        if (boss2.x > (((screenWidth/2) + (2*bullets[4].frames[0][2]) - boss2.frames[0][2])))
                      {
                          boss2.dx = -5;
                      }
                      if (boss2.x < ((screenWidth/2) -  (2*bullets[4].frames[0][2])))
                      {
                          boss2.dx = 5;
                      }
                      boss2.visible = true;
                      boss2.move();
                      boss2.paint(graphics);
                }

              }

              //-------2 explosions used-----------
              
              if (bombsUsed == 2 )
              {
                  if (bullets[0].flags == 1 && bullets[1].flags == 1)
                  {
                          bullets[2].x = (screenWidth/2) - (bullets[1].frames[0][2]/2) - bullets[1].frames[0][2];
                          bullets[2].y = 40;
                          bullets[2].visible = true;
                          bullets[2].paint(graphics);

                          bullets[3].x = (screenWidth/2) - (bullets[1].frames[0][2]/2);
                          bullets[3].y = 40;
                          bullets[3].visible = true;
                          bullets[3].paint(graphics);

                          bullets[4].x = (screenWidth/2) - (bullets[1].frames[0][2]/2) + bullets[1].frames[0][2];
                          bullets[4].y = 40;
                          bullets[4].visible = true;
                          bullets[4].paint(graphics);

                          if (boss2.x > (((screenWidth/2) + bullets[4].frames[0][2] + bullets[4].frames[0][2]/2 - boss2.frames[0][2])))
                          {
                              boss2.dx = -5;
                          }
                          if (boss2.x < ((screenWidth/2) -  ((3*bullets[4].frames[0][2])/2)))
                          {
                              boss2.dx = 5;
                          }
                          boss2.visible = true;
                          boss2.move();
                          boss2.paint(graphics);
                  }

                  if (bullets[0].flags == 1 && bullets[2].flags == 1)
                  {
                          bullets[1].x = (screenWidth/2) - (bullets[1].frames[0][2]/2) - bullets[1].frames[0][2];
                          bullets[1].y = 40;
                          bullets[1].visible = true;
                          bullets[1].paint(graphics);

                          bullets[3].x = (screenWidth/2) - (bullets[1].frames[0][2]/2);
                          bullets[3].y = 40;
                          bullets[3].visible = true;
                          bullets[3].paint(graphics);

                          bullets[4].x = (screenWidth/2) - (bullets[1].frames[0][2]/2) + bullets[1].frames[0][2];
                          bullets[4].y = 40;
                          bullets[4].visible = true;
                          bullets[4].paint(graphics);

                          if (boss2.x > (((screenWidth/2) + bullets[4].frames[0][2] + bullets[4].frames[0][2]/2 - boss2.frames[0][2])))
                          {
                              boss2.dx = -5;
                          }
                          if (boss2.x < ((screenWidth/2) -  ((3*bullets[4].frames[0][2])/2)))
                          {
                              boss2.dx = 5;
                          }
                          boss2.visible = true;
                          boss2.move();
                          boss2.paint(graphics);
                  }

                  if (bullets[0].flags == 1 && bullets[3].flags == 1)
                  {
                          bullets[1].x = (screenWidth/2) - (bullets[1].frames[0][2]/2) - bullets[1].frames[0][2];
                          bullets[1].y = 40;
                          bullets[1].visible = true;
                          bullets[1].paint(graphics);

                          bullets[2].x = (screenWidth/2) - (bullets[1].frames[0][2]/2);
                          bullets[2].y = 40;
                          bullets[2].visible = true;
                          bullets[2].paint(graphics);

                          bullets[4].x = (screenWidth/2) - (bullets[1].frames[0][2]/2) + bullets[1].frames[0][2];
                          bullets[4].y = 40;
                          bullets[4].visible = true;
                          bullets[4].paint(graphics);

                          if (boss2.x > (((screenWidth/2) + bullets[4].frames[0][2] + bullets[4].frames[0][2]/2 - boss2.frames[0][2])))
                          {
                              boss2.dx = -5;
                          }
                          if (boss2.x < ((screenWidth/2) -  ((3*bullets[4].frames[0][2])/2)))
                          {
                              boss2.dx = 5;
                          }
                          boss2.visible = true;
                          boss2.move();
                          boss2.paint(graphics);
                  }

                  if (bullets[0].flags == 1 && bullets[4].flags == 1)
                  {
                          bullets[1].x = (screenWidth/2) - (bullets[1].frames[0][2]/2) - bullets[1].frames[0][2];
                          bullets[1].y = 40;
                          bullets[1].visible = true;
                          bullets[1].paint(graphics);

                          bullets[2].x = (screenWidth/2) - (bullets[1].frames[0][2]/2);
                          bullets[2].y = 40;
                          bullets[2].visible = true;
                          bullets[2].paint(graphics);

                          bullets[3].x = (screenWidth/2) - (bullets[1].frames[0][2]/2) + bullets[1].frames[0][2];
                          bullets[3].y = 40;
                          bullets[3].visible = true;
                          bullets[3].paint(graphics);

                          if (boss2.x > (((screenWidth/2) + bullets[4].frames[0][2] + bullets[4].frames[0][2]/2 - boss2.frames[0][2])))
                          {
                              boss2.dx = -5;
                          }
                          if (boss2.x < ((screenWidth/2) -  ((3*bullets[4].frames[0][2])/2)))
                          {
                              boss2.dx = 5;
                          }
                          boss2.visible = true;
                          boss2.move();
                          boss2.paint(graphics);
                  }

                  if (bullets[1].flags == 1 && bullets[2].flags == 1)
                  {
                          bullets[0].x = (screenWidth/2) - (bullets[1].frames[0][2]/2) - bullets[1].frames[0][2];
                          bullets[0].y = 40;
                          bullets[0].visible = true;
                          bullets[0].paint(graphics);

                          bullets[3].x = (screenWidth/2) - (bullets[1].frames[0][2]/2);
                          bullets[3].y = 40;
                          bullets[3].visible = true;
                          bullets[3].paint(graphics);

                          bullets[4].x = (screenWidth/2) - (bullets[1].frames[0][2]/2) + bullets[1].frames[0][2];
                          bullets[4].y = 40;
                          bullets[4].visible = true;
                          bullets[4].paint(graphics);

                          if (boss2.x > (((screenWidth/2) + bullets[4].frames[0][2] + bullets[4].frames[0][2]/2 - boss2.frames[0][2])))
                          {
                              boss2.dx = -5;
                          }
                          if (boss2.x < ((screenWidth/2) -  ((3*bullets[4].frames[0][2])/2)))
                          {
                              boss2.dx = 5;
                          }
                          boss2.visible = true;
                          boss2.move();
                          boss2.paint(graphics);
                  }

                  if (bullets[1].flags == 1 && bullets[3].flags == 1)
                  {
                          bullets[0].x = (screenWidth/2) - (bullets[1].frames[0][2]/2) - bullets[1].frames[0][2];
                          bullets[0].y = 40;
                          bullets[0].visible = true;
                          bullets[0].paint(graphics);

                          bullets[2].x = (screenWidth/2) - (bullets[1].frames[0][2]/2);
                          bullets[2].y = 40;
                          bullets[2].visible = true;
                          bullets[2].paint(graphics);

                          bullets[4].x = (screenWidth/2) - (bullets[1].frames[0][2]/2) + bullets[1].frames[0][2];
                          bullets[4].y = 40;
                          bullets[4].visible = true;
                          bullets[4].paint(graphics);

                          if (boss2.x > (((screenWidth/2) + bullets[4].frames[0][2] + bullets[4].frames[0][2]/2 - boss2.frames[0][2])))
                          {
                              boss2.dx = -5;
                          }
                          if (boss2.x < ((screenWidth/2) -  ((3*bullets[4].frames[0][2])/2)))
                          {
                              boss2.dx = 5;
                          }
                          boss2.visible = true;
                          boss2.move();
                          boss2.paint(graphics);
                  }

                  if (bullets[2].flags == 1 && bullets[3].flags == 1)
                  {
                          bullets[0].x = (screenWidth/2) - (bullets[1].frames[0][2]/2) - bullets[1].frames[0][2];
                          bullets[0].y = 40;
                          bullets[0].visible = true;
                          bullets[0].paint(graphics);

                          bullets[1].x = (screenWidth/2) - (bullets[1].frames[0][2]/2);
                          bullets[1].y = 40;
                          bullets[1].visible = true;
                          bullets[1].paint(graphics);

                          bullets[4].x = (screenWidth/2) - (bullets[1].frames[0][2]/2) + bullets[1].frames[0][2];
                          bullets[4].y = 40;
                          bullets[4].visible = true;
                          bullets[4].paint(graphics);

                          if (boss2.x > (((screenWidth/2) + bullets[4].frames[0][2] + bullets[4].frames[0][2]/2 - boss2.frames[0][2])))
                          {
                              boss2.dx = -5;
                          }
                          if (boss2.x < ((screenWidth/2) -  ((3*bullets[4].frames[0][2])/2)))
                          {
                              boss2.dx = 5;
                          }
                          boss2.visible = true;
                          boss2.move();
                          boss2.paint(graphics);
                  }
              }

            }

            

        //-------------------------------------------
        if (bossActive && stage2 == 1 && bossTicks > 50)
        {
            if (bossImage2 == null) {
                bossImage2 = loadImage("boss1");
            }

            if (bigBoss == null)
            {
                try
                {

                    bigBoss = new Sprite(bossImage2, 2);

                } catch (Exception e) {
                }
            }

            int random = Math.abs(new Random().nextInt()) % 3 - 1;
            if (bigBoss.y <= -23)
            {
                bigBoss.dy = 1;
                bigBoss.dx = random;
            }

            if (bigBoss.y + bigBoss.dy >= screenHeight / 3)
            {
                bigBoss.dy = -1;
                bigBoss.dx = random;
            }


            if (bigBoss.dy == 0 && bigBoss.dx == 0)
            {
                bigBoss.dx = 1;
            }

            if (bigBoss.x + bigBoss.frames[bigBoss.frameIndex][2] - 20 >= screenWidth)
            {
                bigBoss.dx = -1;
                bigBoss.dy = random;
            }

            if (bigBoss.x <= -20)
            {
                bigBoss.dx = 1;
                bigBoss.dy = random;
            }

            bigBoss.frameIndex = (bigBoss.frameIndex + 1) % 2;

            bigBoss.move();

            bigBoss.paint(graphics);

        }



        //-------------------------------------------
        if (bossActive && stage2 == 2 && bossTicks > 50)
        {
            if (bossImage2 == null)
            {
                bossImage2 = loadImage("boss2");
            }

            if (bigBoss == null)
            {
                try
                {

                    bigBoss = new Sprite(bossImage2, 1);

                } catch (Exception e) {
                }
            }

            int random = Math.abs(new Random().nextInt()) % 3 - 1;
            if (bigBoss.y <= -23)
            {
                bigBoss.dy = 1;
                bigBoss.dx = random;
            }

            if (bigBoss.y + bigBoss.dy >= screenHeight / 3)
            {
                bigBoss.dy = -1;
                bigBoss.dx = random;
            }


            if (bigBoss.dy == 0 && bigBoss.dx == 0)
            {
                bigBoss.dx = 1;
            }

            if (bigBoss.x + bigBoss.frames[bigBoss.frameIndex][2] - 20 >= screenWidth)
            {
                bigBoss.dx = -1;
                bigBoss.dy = random;
            }

            if (bigBoss.x <= -20)
            {
                bigBoss.dx = 1;
                bigBoss.dy = random;
            }

            bigBoss.move();

            bigBoss.paint(graphics);

            

            bigBoss.paint(graphics);

        }

        if (levelClear)
        {

        }


    }
}

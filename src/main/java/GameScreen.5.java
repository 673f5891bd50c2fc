import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen extends FullCanvas implements Runnable {

   public static int screenWidth;
   public static int screenHeight;
   
   private Image backImage2;
   private Image backgroundImage2;
   private Image fireImage;
   private Image ballImage22;
   
   private Image gameUpImage;
   
   public Graphics graphics;
   
   private Image backBuffer;
   
   private Sprite bannerSprite;
   
   private Sprite[] sprites;
   
   private Image frontImage;
   
   private int[] mapIndexes;
   private int stage2 = 0;
   private Image playerImage;
   private Sprite player;
   
   private int mode = 1;
   private Image bgImage;
   private Sprite[] explosionSprites;
   
   
   private Image invincibleImage;
   private Sprite invincibleSprite;
   
   private Image food1Image;
   private Image food2Image;
   private Image food3Image;
   
   private Sprite bonusF;
   private Sprite bonusN;
   private Sprite bonusL;
   
   public static final int MODE_START = 0;
   public static final int STATE_RUNNING = 1;
   private Image scoreDigitsImage;
   private int deathCounter = 0;

   private boolean autoFire; 
   private boolean invincibleActive = false;
   
   private boolean active = false;
   private boolean bonusMode = false;
   private Sprite[] bricksA;
   private boolean bossActive = false;
   private Image ballImage1;
   int frameCounter=0;
   private Sprite[] actors2;
   
   private Sprite[] enemies;
   private Sprite bonusSprite;
   private Sprite labelC;
   private Sprite bossSprite;
   private Sprite[] bossSparkSprites;
   private Image bossImage;
   private Sprite bonus2;
   private Sprite[] ballsA;
   private Sprite[] ballsB;
   private Sprite[] items;
   private Sprite boss3;
   private Image bombImage;
   
   private int lives = 3;
   private Image bonusLifeImage;
   private Image cannonImage;
   private Sprite cannonSprite;
   
   private Sprite[]enemies2;
   private Sprite[] pairShots;
   private Sprite[] powerUps;
   
   private Sprite[] clouds;
   private Image spriteSheet; 
   private Image cloudImage;
   private Image digitImage;
   
   private int rotationAngle;
   private int fireInterval = 3;
   
   private int frameTick = 0;
   private int animFramesB;
   private int counter = 0;
   private int groundY = 320;
   private int countL = 0;
   
   public void loadAssets() {
       if (spriteSheet == null) {
	        this.spriteSheet = loadImage("di");
	      }
	      if (ballImage22 == null) {
	        this.ballImage22 = loadImage("iball2");
	      }
	      if (frontImage == null) {
	        this.frontImage = loadImage("leib");
	      }
	      if (fireImage == null) {
	        this.fireImage = loadImage("huo");
	      }
	      if (scoreDigitsImage == null) {
	        this.scoreDigitsImage = loadImage("111");
	      }
	      if (digitImage == null) {
	        this.digitImage = loadImage("num");
	      }
	      if (bonusLifeImage == null) {
	        this.bonusLifeImage = loadImage("lei");
	      }
	      if (bgImage == null) {
	        this.bgImage = loadImage("zha");
	      }
	      if (bombImage == null) {
	        this.bombImage = loadImage("ball");
	      }
	      if (food1Image == null) {
	        this.food1Image = loadImage("food1");
	      }
	      if (food2Image == null) {
	        this.food2Image = loadImage("food2");
	      }
	      if (food3Image == null) {
	        this.food3Image = loadImage("food3");
	      }
	      if (playerImage == null) {
	        this.playerImage = loadImage("i");
	      }
	      if (ballImage1 == null) {
	        this.ballImage1 = loadImage("iball1");
	      }
	      if (cloudImage == null) {
	        this.cloudImage = loadImage("yun");
	      } 
	      try{
	    	  if(cannonImage==null){
		          this.cannonImage = loadImage("zha");
		      }
		      if (cannonSprite == null) {
		        this.cannonSprite = new Sprite(cannonImage, 5);
		      }
		      if (bricksA == null) {
		        this.bricksA = new Sprite[8];
		          for (int i = 0; i < this.bricksA.length; i++) {
		            this.bricksA[i] = new Sprite(ballImage1, 1);
		            this.bricksA[i].visible = false;
		          }
		      }
	      }
	      catch(Exception ee){
	    	  ee.printStackTrace();
	      }
	      if (explosionSprites == null) {
	          try {
	            this.explosionSprites = new Sprite[5];
	            this.explosionSprites[0] = new Sprite(bgImage, 5);
	            this.explosionSprites[1] = new Sprite(bgImage, 5);
	            this.explosionSprites[2] = new Sprite(bgImage, 5);
	            this.explosionSprites[3] = new Sprite(bgImage, 5);
	            this.explosionSprites[4] = new Sprite(bgImage, 5);
	          } catch (Exception localException) {
	          }
	        }
	      try{
	    	  if(gameUpImage==null){
	    		  this.gameUpImage =loadImage("gameup");
	    	  }
	    	  if(bannerSprite==null){
	    		  this.bannerSprite=new Sprite(gameUpImage, 1);
	    		  this.bannerSprite.x = (screenWidth - gameUpImage.getWidth()) / 2;
	    		  this.bannerSprite.y = 0;
	    	  }
	    	  if(player==null){
	    		  this.player=new Sprite(playerImage,5);
	    		  this.player.frameIndex=2;
	    		  this.player.x=88;
	    		  this.player.y=this.screenHeight-40;
	    		  this.player.insetX=2;
	    		  this.player.insetY=8;
	    		  this.player.boundsHeight=16;
	    		  this.player.boundsWidth=22;
	    	  }
	    	  if ((stage2 == 1)||(stage2 == 2)) {
	  	       if (lives > -1) {
	  	         player.flags = 0;
	  	         autoFire = true;
	  	         player.x = 88;
	  	         player.y = this.screenHeight - 40;
	  	       }
	  	       
	  	      if(this.backgroundImage2==null){
	    			  this.backgroundImage2=loadImage("gameback");
	    		  }
	    	  
	    	  
	    		  if(this.sprites==null){
	    			  this.sprites=new Sprite[5];
	    			  for(int i=0;i<this.sprites.length;i++){
	    				  this.sprites[i]=new Sprite(this.backgroundImage2,1);
	    				  this.sprites[i].x=0;
	    				  this.sprites[i].y=i*this.backgroundImage2.getHeight()-backgroundImage2.getHeight();
	    			  }
	    		  }
	    	  buildLayout(2);
	    	  }
	    	  if ((stage2 == 3)||(stage2==4)) {
	  	       if (lives > -1) {
	  	         player.flags = 0;
	  	         player.x = 88;
	  	         player.y = this.screenHeight - 40;
	  	         autoFire = true;
	  	       }
	  	     if(this.backgroundImage2==null){
	  			  this.backgroundImage2=loadImage("gameback2");
	  		  }
	  	  
	  	
	  		  if(this.sprites==null){
	  			  this.sprites=new Sprite[3];
	  			  for(int i=0;i<this.sprites.length;i++){
	  				  this.sprites[i]=new Sprite(this.backgroundImage2,1);
	  				  this.sprites[i].x=0;
	  				  this.sprites[i].y=i*this.backgroundImage2.getHeight()-backgroundImage2.getHeight();
	  			  }
	  		  }
	    	  buildLayout(7);
	    	  }
	    	  if(enemies==null){
	    		  enemies=new Sprite[16];
	    		  enemies[0]=new Sprite(bombImage,6);
	    		  enemies[0].visible = false;
	    		  enemies[0].frameIndex = 2;
	    		  for(int i=1;i<enemies.length;i++){
	    			  this.enemies[i]=new Sprite(this.bombImage,6);
	    			  this.enemies[i].visible=false;
	    			  this.enemies[i].frameIndex=2;
	    		  }
	    	  }
	    	  if(bonusF==null){
	    		  bonusF=new Sprite(food1Image,2);
	    		  this.bonusF.x=20;
	    		  this.bonusF.y=0;
	    	  }
	    	  if(bonusN==null){
	    		  this.bonusN=new Sprite(food2Image,2);
	    	  }
	    	  if(bonusL==null){
	    		  bonusL=new Sprite(food3Image,2);
	    	  }
	      }
	      catch(Exception e){
	    	  e.printStackTrace();
	      }
	     
	  }
	  
	private void updatePlayer() {
	    if (player != null) {
	      if (player.flags == 0) {
	        if (mode == 1) {
	          player.frameIndex = 2;
	        }
	        if (player.y + player.dy <= this.screenHeight / 100) {
	          player.dy = 0;
	        }
	        if (player.y + player.frames[player.frameIndex][3] + player.dy >= this.screenHeight+ 5) {
	          player.dy = 0;
	        }
	        if (player.x + player.dx <= 0) {
	          player.dx = 0;
	        }
	        if (player.x + player.frames[player.frameIndex][2] + player.dx >= this.screenWidth - 5) {
	          player.dx = 0;
	        }
	        
	      }
	      player.move();
	      player.paint(graphics);
	    }
	  }
	private void updateBoss() {
	    if (bonusMode) {
	      if (bossImage == null) {
	        bossImage = loadImage("f8");
	      }
	      if (bossSprite == null) {
	        try {
	          bossSprite = new Sprite(bossImage, 3);
	          bossSprite.dy = 3;
	          bossSprite.dx = 5;
	        } catch (Exception localException) {
	        }
	      }
	      bossSprite.frameIndex = ((bossSprite.frameIndex + 1) % 3);
	      if (bossSprite.x < 0) {
	        bossSprite.dx = 2;
	        bossSprite.dy = -2;
	      }
	      if (bossSprite.x > this.screenWidth - bossSprite.frames[bossSprite.frameIndex][2]) {
	        bossSprite.dx = -2;
	        bossSprite.dy = -2;
	      }
	      if (bossSprite.y < 0) {
	        bossSprite.dy = 2;
	        bossSprite.dx = 2;
	      }
	      if (bossSprite.y > this.screenHeight / 3) {
	        bossSprite.dy = -5;
	        bossSprite.dx = -3;
	      }
	      bossSprite.move();
	      bossSprite.paint(graphics);
	      this.rotationAngle = ((frameCounter++)% 360 - 180);
	      if (bossSparkSprites == null) {
	        try {
	          bossSparkSprites = new Sprite[8];
	          for (int i = 0; i < bossSparkSprites.length; i++) {
	            bossSparkSprites[i] = new Sprite(bombImage, 6);
	            bossSparkSprites[i].visible = false;
	            bossSparkSprites[i].x = (bossSprite.x + bossSprite.frames[0][2] / 2);
	            bossSparkSprites[i].y = (bossSprite.y + bossSprite.frames[0][3] / 2);
	            bossSparkSprites[i].flags = 0;
	            
	          }
	        }
	        catch(Exception ee){}
	        
	      }
	      if (bossSparkSprites != null) {
	          for (int i = 0; i < bossSparkSprites.length; i++) {
	            bossSparkSprites[i].visible = true;
	            
	          }
	      
	          // each spark starts moving once the previous one has left the boss
	          if (bossSparkSprites[0].visible) {
	        	  if(bossSparkSprites[0].flags == 0){
		            bossSparkSprites[0].dx = 0;
		            bossSparkSprites[0].dy = -1;
		            bossSparkSprites[0].move();
		            bossSparkSprites[0].paint(graphics);
	        	  }
	          }
	          if ((bossSparkSprites[0].x > bossSprite.x +  bossSprite.frames[0][2])
	              || (bossSparkSprites[0].x < bossSprite.x)
	              || (bossSparkSprites[0].y > bossSprite.y + bossSprite.frames[0][3])
	              || (bossSparkSprites[0].y < bossSprite.y)) {
	            if (bossSparkSprites[1].visible) {
	            	if(bossSparkSprites[1].flags == 0){
	              bossSparkSprites[1].dx = 1;
	              bossSparkSprites[1].dy = -1;
	              bossSparkSprites[1].move();
	              bossSparkSprites[1].paint(graphics);
	              }
	            }
	          }
	          if ((bossSparkSprites[1].x > bossSprite.x + bossSprite.frames[0][2])
	              || (bossSparkSprites[1].x < bossSprite.x)
	              || (bossSparkSprites[1].y > bossSprite.y + bossSprite.frames[0][3])
	              || (bossSparkSprites[1].y < bossSprite.y)) {
	            if (bossSparkSprites[2].visible) {
	            	if(bossSparkSprites[2].flags == 0){
	              bossSparkSprites[2].dx = 1;
	              bossSparkSprites[2].dy = 0;
	              bossSparkSprites[2].move();
	              bossSparkSprites[2].paint(graphics);
	              }
	            }
	          }
	          if ((bossSparkSprites[2].x > bossSprite.x + bossSprite.frames[0][2])
	              || (bossSparkSprites[2].x < bossSprite.x)
	              || (bossSparkSprites[2].y > bossSprite.y + bossSprite.frames[0][3])
	              || (bossSparkSprites[2].y < bossSprite.y)) {
	            if (bossSparkSprites[3].visible) {
	            	if(bossSparkSprites[3].flags == 0){
	              bossSparkSprites[3].dx = 1;
	              bossSparkSprites[3].dy = 1;
	              bossSparkSprites[3].move();
	              bossSparkSprites[3].paint(graphics);
	              }
	            }
	          }
	          if ((bossSparkSprites[3].x > bossSprite.x + bossSprite.frames[0][2])
	              || (bossSparkSprites[3].x < bossSprite.x)
	              || (bossSparkSprites[3].y > bossSprite.y + bossSprite.frames[0][3])
	              || (bossSparkSprites[3].y < bossSprite.y)) {
	            if (bossSparkSprites[4].visible) {
	            	if(bossSparkSprites[4].flags == 0){
	              bossSparkSprites[4].dx = 0;
	              bossSparkSprites[4].dy = 2;
	              bossSparkSprites[4].move();
	              bossSparkSprites[4].paint(graphics);
	              }
	            }
	          }
	          if ((bossSparkSprites[4].x > bossSprite.x + bossSprite.frames[0][2])
	              || (bossSparkSprites[4].x < bossSprite.x)
	              || (bossSparkSprites[4].y > bossSprite.y + bossSprite.frames[0][3])
	              || (bossSparkSprites[4].y < bossSprite.y)) {
	            if (bossSparkSprites[5].visible) {
	              if(bossSparkSprites[5].flags == 0){
	            	  bossSparkSprites[5].dx = -1;
	            	  bossSparkSprites[5].dy = 1;
	            	  bossSparkSprites[5].move();
	            	  bossSparkSprites[5].paint(graphics);
	              }
	            }
	          }
	          if ((bossSparkSprites[5].x > bossSprite.x + bossSprite.frames[0][2])
	              || (bossSparkSprites[5].x < bossSprite.x)
	              || (bossSparkSprites[5].y > bossSprite.y + bossSprite.frames[0][3])
	              || (bossSparkSprites[5].y < bossSprite.y)) {
	            if (bossSparkSprites[6].visible) {
	            	if(bossSparkSprites[6].flags == 0){
	            		bossSparkSprites[6].dx = -1;
	            		bossSparkSprites[6].dy = 0;
	            		bossSparkSprites[6].move();
	            		bossSparkSprites[6].paint(graphics);
	            	}
	           }
	          }
	          if ((bossSparkSprites[6].x > bossSprite.x + bossSprite.frames[0][2])
	              || (bossSparkSprites[6].x < bossSprite.x)
	              || (bossSparkSprites[6].y > bossSprite.y + bossSprite.frames[0][3])
	              || (bossSparkSprites[6].y < bossSprite.y)) {
	            if (bossSparkSprites[7].visible) {
	              if(bossSparkSprites[7].flags == 0){
	            	  bossSparkSprites[7].dx = -1;
	            	  bossSparkSprites[7].dy = -1;
	            	  bossSparkSprites[7].move();
	            	  bossSparkSprites[7].paint(graphics);
	              }
	            }
	          }
	          if (bossSparkSprites[6].x < 0)
	            bossSparkSprites = null;
	        } 
	     }
	  }
	  private void updateShooters() {
	    if ((bonus2 != null) && (ballsA != null)) {
	      for (int i = 0; i < ballsA.length - 1; i++) {
	        if (!ballsA[i].visible) {
	          ballsA[i].x = (bonus2.x + bonus2.frames[bonus2.frameIndex][2] / 2 - ballsA[i].frames[0][2] / 2);
	          ballsA[i].y = (bonus2.y - 5);
	          ballsA[i].dy = (-ballsA[i].frames[ballsA[i].frameIndex][3] - 5);
	          ballsA[i].visible = true;
	          break;
	        }
	      }
	      for (int i = 0; i < ballsA.length - 1; i++) {
	        if (ballsA[i].visible) {
	          ballsA[i].move();
	          ballsA[i].paint(graphics);
	          if ((ballsA[i].x < -10) || (ballsA[i].x > this.screenWidth ) || (ballsA[i].y < 0) || (ballsA[i].y > this.screenHeight)) {
	            ballsA[i].visible = false;
	          }
	        }
	      }
	    }
	    if ((bonus2 != null) && (items != null)) {
	      items[0].frameIndex = ((items[0].frameIndex + 1) % 2);
	      items[0].x = (bonus2.x + bonus2.frames[bonus2.frameIndex][2] / 2 -   items[0].frames[items[0].frameIndex][2] / 2);
	      items[0].y = (bonus2.y -  items[0].frames[items[0].frameIndex][3]);
	      items[0].paint(graphics);
	    }
	    if ((boss3 != null) && (items != null)) {
	      items[1].frameIndex = ((items[1].frameIndex + 1) % 2);
	      items[1].x = (boss3.x + bonus2.frames[bonus2.frameIndex][2] / 2 - items[1].frames[items[1].frameIndex][2] / 2);
	      items[1].y = (boss3.y - items[1].frames[items[1].frameIndex][3]);
	      items[1].paint(graphics);
	    }

	    if ((boss3 != null) && (ballsB != null)) {
	      for (int i = 0; i < ballsB.length - 1; i++) {
	        if (!ballsB[i].visible) {
	          ballsB[i].x = (boss3.x + boss3.frames[boss3.frameIndex][2] / 2 - ballsB[i].frames[0][2] / 2);
	          ballsB[i].y = (boss3.y - 5);
	          ballsB[i].dy = (-ballsB[i].frames[ballsB[i].frameIndex][3] - 5);
	          ballsB[i].visible = true;
	          break;
	        }
	      }
	      for (int i = 0; i < ballsB.length - 1; i++) {
	        if (ballsB[i].visible) {
	          ballsB[i].move();
	          ballsB[i].paint(graphics);
	          if ((ballsB[i].x < 0) || (ballsB[i].x > this.screenWidth+10) || (ballsB[i].y < 0) || (ballsB[i].y > this.screenHeight)) {
	            ballsB[i].visible = false;
	          }
	          
	        }
	      }
	    }
	  }
	private void updateEnemyShots() {
	    if ((player != null) && (bricksA != null)) {
	      for (int i = 0; i < bricksA.length ; i++) {
	        if ((!bricksA[i].visible) && (this.autoFire) && (bricksA[i].animDelay == 0) && (frameCounter % this.fireInterval == 0)) {
	          bricksA[i].x = (player.x + player.frames[0][2]  / 2 - bricksA[i].frames[0][2] / 2);
	          bricksA[i].y = (player.y + 15);
	          bricksA[i].dy = -15;
	          bricksA[i].visible = true;
	          break;
	        }
	      }
	      for (int i = 0; i < bricksA.length ; i++) {
	        if (bricksA[i].visible) {
	          bricksA[i].move();
	          bricksA[i].paint(graphics);
	          if ((bricksA[i].x < 0) || (bricksA[i].x > this.screenWidth ) || (bricksA[i].y < 0) || (bricksA[i].y > this.screenHeight)) {
	            bricksA[i].visible = false;
	          }
	          
	        }
	      }
	    } 
	    if ((player != null) && (enemies2 != null)) {
	        // shots are fired in groups of three
	        for (int i = 0; i < enemies2.length - 3; i = i + 3) {
	          if ((!enemies2[i].visible) && (this.autoFire)) {
	        	  
	        	  enemies2[i].x = (player.x + player.frames[player.frameIndex][2]  / 2 - enemies2[i].frames[enemies2[i].frameIndex][2] / 2 - 10);
	              enemies2[i].y = (player.y - enemies2[i].frames[enemies2[i].frameIndex][3]  / 2 + 10);
	              enemies2[i].visible = true;
	              enemies2[i].dy = -15;
	              enemies2[i + 1].x = (player.x + player.frames[player.frameIndex][2]  / 2 - enemies2[i].frames[enemies2[i].frameIndex][2] / 2);
	              enemies2[i + 1].y = (player.y - enemies2[i].frames[enemies2[i].frameIndex][3]  / 2);
	              enemies2[i + 1].visible = true;
	              enemies2[i + 1].dy = -15;
	              enemies2[i + 2].x = (player.x + player.frames[player.frameIndex][2]  / 2 - enemies2[i].frames[enemies2[i].frameIndex][2] / 2 + 10);
	              enemies2[i + 2].y = (player.y - enemies2[i].frames[enemies2[i].frameIndex][3]  / 2 + 10);
	              enemies2[i + 2].visible = true;
	              enemies2[i + 2].dy = -15;
	              break;
	          }
	        }
	        for (int j = 0; j < enemies2.length - 1; j++) {
	            if (enemies2[j].visible) {
	              enemies2[j].move();
	              enemies2[j].paint(graphics);
	              if ((enemies2[j].x > this.screenWidth ) || (enemies2[j].y < 0) || (enemies2[j].y > this.screenHeight)) {
	                enemies2[j].visible = false;
	                enemies2[j + 1].visible = false;
	                enemies2[j + 2].visible = false;
	              }
	            }
	          }
	    } 
	    if ((player != null) && (pairShots != null)) {
	        for (int i = 0; i < pairShots.length - 2; i = i + 2) {
	          if ((!pairShots[i].visible) && (this.autoFire) && (frameCounter % this.fireInterval == 0)) {
	        	  pairShots[i].x = (player.x + player.frames[player.frameIndex][2]  / 2 - pairShots[i].frames[pairShots[i].frameIndex][2] / 2 - 5);
		              pairShots[i].y = (player.y - pairShots[i].frames[pairShots[i].frameIndex][3]  / 2);
		              pairShots[i].visible = true;
		              pairShots[i].dy = -15;
		              pairShots[i + 1].x = (player.x + player.frames[player.frameIndex][2]  / 2 - pairShots[i].frames[pairShots[i].frameIndex][2] / 2 + 5);
		              pairShots[i + 1].y = (player.y - pairShots[i].frames[pairShots[i].frameIndex][3]  / 2);
		              pairShots[i + 1].visible = true;
		              pairShots[i + 1].dy = -15;
	            break;
	          }
	        }
	        for (int i = 0; i < pairShots.length ; i++) {
	          if (pairShots[i].visible) {
	            pairShots[i].move();
	            pairShots[i].paint(graphics);
	            if ((pairShots[i].x < -5) || (pairShots[i].x > this.screenWidth+5) || (pairShots[i].y < 0) || (pairShots[i].y > this.screenHeight)) {
	              pairShots[i].visible = false;
	              pairShots[i + 1].visible = false;
	            }
	          }
	        }
	    }
	    if ((player != null) && (powerUps != null)) {
	        for (int i = 0; i < powerUps.length - 1; i++) {
	          if ((!powerUps[i].visible) && (this.autoFire) && (frameCounter % this.fireInterval == 0)) {
	        	  
	        	  powerUps[i].x = (player.x + player.frames[0][2] / 2 - powerUps[i].frames[0][2] / 2);
	              powerUps[i].y = (player.y + 15);
	              powerUps[i].dy = -10;
	              powerUps[i].visible = true;
	              break;
	          }
	        }
	        for (int j = 0; j < powerUps.length; j++) {
	            if (powerUps[j].visible) {
	              powerUps[j].move();
	              powerUps[j].paint(graphics);
	              if ((powerUps[j].x < -5) || (powerUps[j].x > this.screenWidth+5) || (powerUps[j].y < 0) || (powerUps[j].y > this.screenHeight)) {
	                powerUps[j].visible = false;
	              }
	              
	            }
	          }
	      } 
	  }
	  private void updateDeath() {
	    if (player != null) {
	      if (player.flags == 1) {
	        this.deathCounter += 1;
	        this.mode = -1;
	        if (this.deathCounter < 6) {
	          drawExplosions();
	          this.autoFire = false;
	        }
	      }
	      if ((this.deathCounter >= 6) && (this.deathCounter < 8)) {
	    	this.invincibleActive = true;
	    	this.mode = -1;
	    	player.frameIndex = 2;
	    	player.x = ((this.screenWidth - player.frames[player.frameIndex][3])/2);
	    	player.y = this.screenHeight;
	    	player.dx = 0;
	    	player.dy = -3;
	      }
	      else if ((this.deathCounter >= 7) && (this.deathCounter < 10) && (player.flags == 1) 
	              && (player.y + player.frames[player.frameIndex][3] <= this.screenHeight - 5)) {
	          player.dy = 0;
	          this.autoFire = true;
	        }
	      
	      if ((this.deathCounter >= 20) && (player.flags == 1)) {
	          this.autoFire = true;
	          player.dy = 0;
	          this.mode = 1;
	          this.deathCounter = 0;
	          player.flags = 0;
	        }
	      
	      if (this.invincibleActive) {
	        this.frameTick += 1;
	        if (this.frameTick < 50) {
	          if (invincibleImage == null) {
	            this.invincibleImage = loadImage("wudi");
	          }
	          if (invincibleSprite == null) {
	            try {
	              this.invincibleSprite = new Sprite(invincibleImage, 2);
	            } catch (Exception localException) {
	            	localException.printStackTrace();
	            }
	          }
	          if (this.frameTick < 50) {
	            this.invincibleSprite.x = (player.x - 5);
	            this.invincibleSprite.y = (player.y - 5);
	            this.invincibleSprite.frameIndex = ((this.invincibleSprite.frameIndex + 1) % 2);
	            this.invincibleSprite.paint(this.graphics);
	          }
	        }
	        if (this.frameTick >= 50) {
	          this.frameTick = 0;
	          this.invincibleSprite = null;
	          this.invincibleActive = false;
	        }
	      }
	    }
	  }
	  private void drawExplosions() {
	    if (deathCounter < 6) {
	        if ((this.deathCounter > 0) && (this.deathCounter < 6)) {
	          this.explosionSprites[0].frameIndex = ((this.explosionSprites[0].frameIndex + 1) % 5);
	          this.explosionSprites[0].x = (this.player.x + this.player.frames[this.player.frameIndex][2] / 2 - 
	            this.explosionSprites[0].frames[this.explosionSprites[0].frameIndex][2] / 2);
	          this.explosionSprites[0].y = (this.player.y + this.player.frames[this.player.frameIndex][3] / 2 - 
	            this.explosionSprites[0].frames[this.explosionSprites[0].frameIndex][3] / 2);
	          this.explosionSprites[0].paint(this.graphics);
	        }
	        if ((this.deathCounter > 1) && (this.deathCounter < 6)) {
	          this.explosionSprites[1].frameIndex = ((this.explosionSprites[1].frameIndex + 1) % 5);
	          this.explosionSprites[1].x = (this.player.x + this.player.frames[this.player.frameIndex][2] / 2 - 
	            this.explosionSprites[1].frames[this.explosionSprites[1].frameIndex][2] / 2 + this.deathCounter);
	          this.explosionSprites[1].y = (this.player.y + this.player.frames[this.player.frameIndex][3] / 2 - 
	            this.explosionSprites[1].frames[this.explosionSprites[1].frameIndex][3] / 2 + this.deathCounter);
	          this.explosionSprites[1].paint(this.graphics);
	        }
	        this.explosionSprites[2].frameIndex = ((this.explosionSprites[2].frameIndex + 1) % 5);
	        this.explosionSprites[2].x = (this.player.x + this.player.frames[this.player.frameIndex][2] / 2 - 
	          this.explosionSprites[2].frames[this.explosionSprites[2].frameIndex][2] / 2 - this.deathCounter);
	        this.explosionSprites[2].y = (this.player.y + this.player.frames[this.player.frameIndex][3] / 2 - 
	          this.explosionSprites[2].frames[this.explosionSprites[2].frameIndex][3] / 2 - this.deathCounter);
	        this.explosionSprites[2].paint(this.graphics);
	        this.explosionSprites[3].frameIndex = ((this.explosionSprites[3].frameIndex + 1) % 5);
	        this.explosionSprites[3].x = (this.player.x + this.player.frames[this.player.frameIndex][2] / 2 - 
	          this.explosionSprites[3].frames[this.explosionSprites[3].frameIndex][2] / 2 - this.deathCounter);
	        this.explosionSprites[3].y = (this.player.y + this.player.frames[this.player.frameIndex][3] / 2 - 
	          this.explosionSprites[3].frames[this.explosionSprites[3].frameIndex][3] / 2 + this.deathCounter);
	        this.explosionSprites[3].paint(this.graphics);
	        this.explosionSprites[4].frameIndex = ((this.explosionSprites[4].frameIndex + 1) % 5);
	        this.explosionSprites[4].x = (this.player.x + this.player.frames[this.player.frameIndex][2] / 2 - 
	          this.explosionSprites[4].frames[this.explosionSprites[4].frameIndex][2] / 2 + this.deathCounter);
	        this.explosionSprites[4].y = (this.player.y + this.player.frames[this.player.frameIndex][3] / 2 - 
	          this.explosionSprites[4].frames[this.explosionSprites[4].frameIndex][3] / 2 - this.deathCounter);
	        this.explosionSprites[4].paint(this.graphics);
	      }		  }
	
}

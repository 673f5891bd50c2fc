import com.nokia.mid.ui.FullCanvas;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public class GameScreen extends FullCanvas implements Runnable{
	private static final Font smallFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	private int menuCursor;
	private String[] helpText; 
	private int level2;
	private boolean running = true;
	private int menuIndex = 0;
	private Image downArrow,upArrow;
	public static int screenWidth;
	public static int limitY;
	private boolean inset = false;
	public Graphics graphics;
	private Sprite[] sprites;
	private Sprite[] effects;
	private int[] mapIndexes;
	private int releaseBullet = 0;
	private Image cursorImage;
	private Thread thread;
	private boolean death = false;
	public static final int MODE_START = 0;
	private Image backImage;
	private Image backImage2;	
	private Sprite[] enemies3;
	private Image cloudImage;
	private int helpMode = 0;
	public static final int STATE_RUNNING = 1;
	
	
	private void paintState(Graphics g) {
		g.setColor(0,0,0);
		g.fillRect(0,0,screenWidth,limitY);
		if(level2 == 0){
			paintMenu(g);
		}else if(level2 == 1){
			paintSound(g);
		}else if(level2 == 2){
			paintHelp(g);
		}else if(level2 == 3){
			paintRanking(g);
		}
	}


	private void paintHelp(Graphics g) {
		
		try{			
			if(helpText == null){
				String str = "示例游戏工作室制作\n";
				str += "[网址]\n";
				str += "www.studio.example";
				str += "\n客服电话:0000-00000000\n客服邮箱:support@studio.example\n";
				str += "[游戏名称]\n天际传说\n";
				str +="[游戏介绍]\n作为一个伟大的太空冒险家，太空中大大小小的星球总是吸引着我，开始一次次的冒险之旅，也许这一生都没有办法停止我的脚步。因为有太多没有解开的谜团充斥着我！这个星光奕奕的神秘空间，究竟还有多少所不为人知的秘密呢？ ";
				str += "\n[基本规则]\n";
				str +="1.通过方向键移动主人公飞行.\n";
				str +="2.打掉敌机后会得到相应的奖励.";
				str += "\n[操作指南]\n1.数字键4(左):向左移动\n2.数字键6(右):向右移动\n3.数字键2(上):向上移动\n4.数字键8(下):向下移动\n5.数字键0:发雷";
				helpText = wrapText(str,screenWidth - 18,smallFont);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		
		graphics.setColor(0, 0, 0);
		graphics.fillRect(0, 0, screenWidth, limitY);
		graphics.setFont(smallFont);
		graphics.setColor(100, 100,255);
		graphics.drawString("帮助信息", screenWidth / 2 - smallFont.stringWidth("帮助信息") / 2, 15,0);
		graphics.drawString("____________", screenWidth / 2 - smallFont.stringWidth("____________") / 2, 20,0);

		menuCursor = drawTextList(helpText, 45, 13,menuCursor, smallFont, true);
	}
	
	private void showHelpPage(){
		helpMode = 1;
		try{			
			if(helpText == null){
				String str = "示例游戏工作室制作\n";
				str += "[操作指南]\n";
				str +="1.通过方向键移动主人公飞行.\n";
				str +="2.击落敌机后会得到红色，绿色，紫色的物品来增长火力\n";
				str +="5.数字键0:发雷";
				helpText = wrapText(str,screenWidth - 18,smallFont);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		
		graphics.setColor(0, 0, 0);
		graphics.fillRect(0, 0, screenWidth, limitY);
		graphics.setFont(smallFont);
		graphics.setColor(100, 100,255);
		graphics.drawString("帮助信息", screenWidth / 2 - smallFont.stringWidth("帮助信息") / 2, 15,0);
		graphics.drawString("____________", screenWidth / 2 - smallFont.stringWidth("____________") / 2, 20,0);
		
		menuCursor = drawTextList(helpText, 45, 10,menuCursor, smallFont, true);
	}
	private void paintSound(Graphics g) {
		graphics.setColor(1, 1,1);
		graphics.fillRect(0, 0, screenWidth, limitY);
		
		graphics.setFont(smallFont);
		graphics.setColor(100, 100,255);
		graphics.drawString("声音设置", screenWidth / 2 - smallFont.stringWidth("帮助信息") / 2, 30,0);
		graphics.drawString("____________", screenWidth / 2 - smallFont.stringWidth("____________") / 2, 35,0);
		if(running){
			graphics.setColor(255, 255, 255);
			graphics.drawString("打开声音", (screenWidth - smallFont.stringWidth("打开声音")) / 2, limitY / 3 - 15,0);
			graphics.drawString("*", (screenWidth - smallFont.stringWidth("打开声音")) / 2 - 8, limitY / 3 - 13,0);
			graphics.setColor(200, 200, 200);
			graphics.drawString("关闭声音", (screenWidth - smallFont.stringWidth("打开声音")) / 2, limitY / 3 + 5,0);
			graphics.drawString("#键开/关", (screenWidth - smallFont.stringWidth("#键开/关")) / 2, limitY / 3 + 25,0);
		}else{
			graphics.setColor(200, 200, 200);
			graphics.drawString("打开声音", (screenWidth - smallFont.stringWidth("打开声音")) / 2, limitY / 3 - 15,0);
			graphics.setColor(255, 255, 255);
			graphics.drawString("关闭声音", (screenWidth - smallFont.stringWidth("打开声音")) / 2, limitY / 3 + 5,0);
			graphics.drawString("*", (screenWidth - smallFont.stringWidth("打开声音")) / 2 - 8, limitY / 3 + 7,0);
			graphics.drawString("#键开/关", (screenWidth - smallFont.stringWidth("#键开/关")) / 2, limitY / 3 + 25,0);
		}
	}
	private void paintRanking(Graphics g) {
		
		loadRanking();
		Font font = Font.getDefaultFont();
		
		graphics.setColor(255, 255,255);
		String rank = "积 分 排 行 榜";
		graphics.drawString(rank, screenWidth/2-font.stringWidth(rank)/2,limitY/2 -3*font.getHeight(),0);
		graphics.drawString("(1)", screenWidth/4+10,limitY/2 -font.getHeight(),0);
		graphics.drawString("(2)", screenWidth/4+10,limitY/2,0);
		graphics.drawString("(3)", screenWidth/4+10,limitY/2 + font.getHeight(),0);
		graphics.drawString(String.valueOf(mapIndexes[0]), screenWidth/2-font.stringWidth("30秒")/2+5,limitY/2 -font.getHeight(),0);
		graphics.drawString(String.valueOf(mapIndexes[1]), screenWidth/2-font.stringWidth("30秒")/2+5,limitY/2,0);
		graphics.drawString(String.valueOf(mapIndexes[2]), screenWidth/2-font.stringWidth("30秒")/2+5,limitY/2 + font.getHeight(),0);
		graphics.drawString("分",3*screenWidth/4-20,limitY/2 -font.getHeight(),0);
		graphics.drawString("分",3*screenWidth/4-20,limitY/2,0);
		graphics.drawString("分",3*screenWidth/4-20,limitY/2 + font.getHeight(),0);
	}

	
	 // the three top scores are kept as 4-byte records; an empty store gets three zero entries
	 private void loadRanking(){
		  try{
			  RecordStore score = RecordStore.openRecordStore("winner1", true);
			  if (score.getNumRecords() == 0){
				  for (int i = 0; i < 3; i++) {
					  score.addRecord(intToBytes(0), 0,4);
				  }
			  } else{
				  for (int i = 0; i < 3; i++){
					mapIndexes[i] = bytesToInt(score.getRecord(i+1));
				  }
			  }
		  } catch (Exception rmse){
			  System.out.println("get winner-paihang");
		  }
	  }
	public int bytesToInt(byte[]bytes){
		int n=0;
		if(bytes.length!=4){
			return 0;
		}
		DataInputStream input1=new DataInputStream(
				new ByteArrayInputStream(bytes,0,bytes.length));
		try{
			n=input1.readInt();
		}catch(Exception e){
			System.out.println("int转换成byte[]出错！");
		}
		return n;
	}   
	public byte[] intToBytes(int n){
		byte[]bytes=new byte[4];
		ByteArrayOutputStream bo=new ByteArrayOutputStream(4);
		DataOutputStream output=new DataOutputStream(bo);
		try{
			output.writeInt(n);
			bytes=bo.toByteArray();
		}catch(Exception e){
			System.out.println("int转换成byte[]出错！");
		}
		return bytes;
	} 
	
	// draws up to y lines starting at textCursor, with scroll arrows, and returns the clamped cursor
	private int drawTextList(String[] text, int x, int y, int textCursor,Font font, boolean ld) {
		int result = textCursor;
		int dis = 2;
		graphics.setFont(font);
		if (result <= 0) {
			result = 0;
		} else if (ld) {
			if (upArrow == null)
				upArrow = loadImage("up");
			graphics.drawImage(upArrow, screenWidth - 15, 40, 0);
		}
		if (result >= text.length - 1 - 3) {
			result = text.length - 1 - 3;
		} else if (ld) {

			if (downArrow == null) {
				downArrow = loadImage("down");
			}
			if (!inset)
				graphics.drawImage(downArrow, screenWidth - 15, limitY - 40,0);
		}
		graphics.setColor(255, 255, 255);
		
		for (int i = 0; i < y && i + result < text.length; i++) {
			if (!inset) {
				graphics.drawString(text[i + result], 8, x + i * (smallFont.getHeight() + dis),0);
			}else{ 
			 graphics.drawString(text[i +result], 20, x + i * (smallFont.getHeight() + dis),0);
			} 
		}
		return result;
	}
	
	  public void releaseImages(){ 
		helpText=null;
		downArrow=null;
		upArrow=null;
		backImage=null;
		backImage2 = null;
		effects = null;
	  }
	
	private void paintMenu(Graphics g) {
		
		graphics.setFont(smallFont);
		
		if(cursorImage == null){
			cursorImage = loadImage("life");			
		}
		
		graphics.setColor(0, 0, 0);		
		switch(menuIndex){
			case 0:
				graphics.setColor(255, 206, 51);
				graphics.drawImage(cursorImage,(screenWidth - smallFont.stringWidth("游戏开始")) / 2-15,limitY / 2 - 40 + 10/2-20,0);
				graphics.drawString("游 戏 开 始",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,limitY / 2 - 40-20, 0);
				
				graphics.setColor(255, 255, 255);
				graphics.drawString("声 音 设 置",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,limitY / 2 - 20-20, 0);
				graphics.drawString("游 戏 帮 助",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,limitY / 2 - 20, 0);
				graphics.drawString("战 绩 排 行",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,limitY / 2 + 20-20, 0);
				graphics.drawString("退 出 游 戏",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,limitY / 2 + 40-20, 0);
				break;
			case 1:
				graphics.setColor(255, 255, 255);
				graphics.drawString("游 戏 开 始",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,limitY / 2 - 40-20, 0);
				
				graphics.setColor(255, 206, 51);
				graphics.drawImage(cursorImage,(screenWidth - smallFont.stringWidth("游戏开始")) / 2-15,limitY / 2 - 20 + 10/2-20,0);
				graphics.drawString("声 音 设 置",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,limitY / 2 - 20-20, 0);
				
				graphics.setColor(255, 255, 255);
				graphics.drawString("游 戏 帮 助",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,limitY / 2 - 20, 0);
				graphics.drawString("战 绩 排 行",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,limitY / 2 + 20-20, 0);
				graphics.drawString("退 出 游 戏",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,limitY / 2 + 40-20, 0);
				break;
			case 2:
				graphics.setColor(255, 255, 255);
				graphics.drawString("游 戏 开 始",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,limitY / 2 - 40-20, 0);
				graphics.drawString("声 音 设 置",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,limitY / 2 - 20-20, 0);
				
				graphics.setColor(255, 206, 51);
				graphics.drawImage(cursorImage,(screenWidth - smallFont.stringWidth("游戏开始")) / 2-15,limitY / 2 + 10/2-20,0);
				graphics.drawString("游 戏 帮 助",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,limitY / 2 - 20, 0);
				graphics.setColor(255, 255, 255);
				graphics.drawString("战 绩 排 行",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,limitY / 2 + 20-20, 0);
				graphics.drawString("退 出 游 戏",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,limitY / 2 + 40-20, 0);
				break;
			case 3:
				graphics.setColor(255, 255, 255);
				graphics.drawString("游 戏 开 始",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,limitY / 2 - 40-20, 0);
				graphics.drawString("声 音 设 置",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,limitY / 2 - 20-20, 0);
				graphics.drawString("游 戏 帮 助",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,limitY / 2 - 20, 0);
				
				graphics.setColor(255, 206, 51);
				graphics.drawImage(cursorImage,(screenWidth - smallFont.stringWidth("游戏开始")) / 2-15,limitY / 2 + 20 + 10/2-20,0);
				graphics.drawString("战 绩 排 行",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,limitY / 2 + 20-20, 0);
				
				graphics.setColor(255, 255, 255);
				graphics.drawString("退 出 游 戏",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,limitY / 2 + 40-20, 0);
				break;
			case 4:
				graphics.setColor(255, 255, 255);
				graphics.drawString("游 戏 开 始",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,limitY / 2 - 40-20, 0);
				graphics.drawString("声 音 设 置",(screenWidth - smallFont.stringWidth("声音开始")) / 2,limitY / 2 - 20-20, 0);
				graphics.drawString("游 戏 帮 助",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,limitY / 2 - 20, 0);
				graphics.drawString("战 绩 排 行",(screenWidth - smallFont.stringWidth("战绩开始")) / 2,limitY / 2 + 20-20, 0);
				
				graphics.setColor(255, 206, 51);
				graphics.drawImage(cursorImage,(screenWidth - smallFont.stringWidth("游戏开始")) / 2-15,limitY / 2 + 40 + 10/2 -20,0);
				graphics.drawString("退 出 游 戏",(screenWidth - smallFont.stringWidth("游戏开始")) / 2,limitY / 2 + 40-20, 0);
				break;
			default:
				break;
		}
	}

}

import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public class GameScreen extends FullCanvas implements Runnable
{
	public static int screenWidth;
	public static int screenHeight;

	private Image backImage2;
	public Graphics graphics;
	
	private Sprite[] sprites;
	// top three scores, highest first
	private int[] mapIndexes;
	
	public static final int STATE_RUNNING = 1;

	private Sprite[] ballsA;

	private int score=0;

	private int counter=0;

	// loads the stored top three, inserts the current score and saves them back
	private void updateWinners()
	{
		try
		{
			RecordStore rs = RecordStore.openRecordStore("winner1",true);
			
			if(rs.getNumRecords() == 0)
			{
				for(int i=0;i<3;i++)
				{
					rs.addRecord(intToBytes(0),0,4);
				}
			}
			else
			{
				for(int i=0;i<3;i++)
				{
					byte r[] = rs.getRecord(i+1);
					mapIndexes[i] = bytesToInt(r);
				}
			}

			if(mapIndexes[0] < score)
			{
				mapIndexes[2] = mapIndexes[1];
				mapIndexes[1] = mapIndexes[0];
				mapIndexes[0] = score;
			}
			else if(mapIndexes[1] < score)
			{
				mapIndexes[2] = mapIndexes[1];
				mapIndexes[1] = score;
			}
			else if(mapIndexes[2] < score)
			{
				mapIndexes[2] = score;
			}
			
			for(int i=0;i<3;i++)
			{
				rs.setRecord(i+1,intToBytes(mapIndexes[i]),0,4);
			}
		}
		catch (Exception e)
		{
			System.out.println("get winner");
		}

	}

	private void drawRanking()
	{
		graphics.setColor(0,0,0);
		graphics.fillRect(0, 0,screenWidth, screenHeight);
		Font f = Font.getDefaultFont();
		graphics.setColor(255,255,255);
		graphics.drawString("积分排行榜",screenWidth/2-f.stringWidth("积分排行榜")/2,screenHeight/2-f.getHeight()*3,0);
		
		graphics.drawString("(1)", screenWidth/4 + 10,screenHeight/2-f.getHeight(),0);
		graphics.drawString("(2)", screenWidth/4 + 10,screenHeight/2,0);
		graphics.drawString("(3)", screenWidth/4 + 10,screenHeight/2+f.getHeight(),0);

		graphics.drawString(String.valueOf(mapIndexes[0]),screenWidth/2-f.stringWidth("30秒")/2 + 5,screenHeight/2-f.getHeight(),0);
		graphics.drawString(String.valueOf(mapIndexes[1]),screenWidth/2-f.stringWidth("30秒")/2 + 5,screenHeight/2,0);
		graphics.drawString(String.valueOf(mapIndexes[2]),screenWidth/2-f.stringWidth("30秒")/2 + 5,screenHeight/2+f.getHeight(),0);

		graphics.drawString("分",3*screenWidth/4-20,screenHeight/2-f.getHeight(),0);
		graphics.drawString("分",3*screenWidth/4-20,screenHeight/2,0);
		graphics.drawString("分",3*screenWidth/4-20,screenHeight/2+f.getHeight(),0);
		
	}

	
}

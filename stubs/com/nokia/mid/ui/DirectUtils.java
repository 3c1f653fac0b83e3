/*
 * Replacement for the Nokia UI API's DirectUtils, which no registry serves: a DirectGraphics that
 * draws through the MIDP 2.0 Graphics it wraps.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DirectUtils
{
	public static DirectGraphics getDirectGraphics(final Graphics graphics)
	{
		return new DirectGraphics()
		{
			public void drawImage(Image img, int x, int y, int anchor, int manipulation)
			{
				int transform = Sprite.TRANS_NONE;
				if (manipulation == FLIP_HORIZONTAL)
				{ transform = Sprite.TRANS_MIRROR; }
				else if (manipulation == ROTATE_90)
				{ transform = Sprite.TRANS_ROT270; }
				graphics.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), transform, x, y, anchor);
			}

			public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int argbColor)
			{
				int color = graphics.getColor();
				graphics.setColor(argbColor & 0xffffff);
				graphics.fillTriangle(x1, y1, x2, y2, x3, y3);
				graphics.setColor(color);
			}
		};
	}
}

/* Stand-in for the Baidu map SDK's Symbol: keeps the line or surface style it is given. */
package com.baidu.mapapi.map;

public class Symbol {

	/** An ARGB colour; callers create it as symbol.new Color(...). */
	public class Color {

		private final int argb;

		public Color(int argb) {
			this.argb = argb;
		}

		public Color(int alpha, int red, int green, int blue) {
			this.argb = (alpha & 0xff) << 24 | (red & 0xff) << 16 | (green & 0xff) << 8 | (blue & 0xff);
		}
	}

	/** The border of a surface: a width and a colour. */
	public static class Stroke {

		private final int width;
		private final Color color;

		public Stroke(int width, Color color) {
			this.width = width;
			this.color = color;
		}
	}

	private Color color;
	private int lineWidth;
	private int status;
	private Stroke stroke;

	public void setLineSymbol(Color color, int lineWidth) {
		this.color = color;
		this.lineWidth = lineWidth;
	}

	public void setSurface(Color color, int status, int lineWidth, Stroke stroke) {
		this.color = color;
		this.status = status;
		this.lineWidth = lineWidth;
		this.stroke = stroke;
	}
}

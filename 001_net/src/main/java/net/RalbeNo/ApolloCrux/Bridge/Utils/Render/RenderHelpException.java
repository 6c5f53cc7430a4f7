/*
 * Checked exception the render helper throws when a start or stop call arrives out of order. Each
 * constructor only forwards to Exception.
 */
package net.RalbeNo.ApolloCrux.Bridge.Utils.Render;

public class RenderHelpException extends Exception {

	
	/**
	 * Fixed value so serialized instances keep matching this class.
	 */
	static final long serialVersionUID =-3387516993124229948L;

	public RenderHelpException() {
	}

	public RenderHelpException(String message) {
		super(message);
	}

	public RenderHelpException(String message, Throwable cause) {
		super(message, cause);
	}

	public RenderHelpException(Throwable cause) {
		super(cause);
	}

	protected RenderHelpException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

}

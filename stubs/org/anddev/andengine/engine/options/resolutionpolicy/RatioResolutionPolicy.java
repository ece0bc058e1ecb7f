// Stand-in for the engine's resolution policy; the manifest fixes the screen.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidth, float pHeight) {
	}
}

// Stand-in for the plugin host framework's exit listener (host program, not rebuilt); the plug-in
// only receives it.
package com.talvalio.sdk.callback;

public interface ExitListener {
}

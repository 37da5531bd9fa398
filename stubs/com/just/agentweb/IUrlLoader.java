// Stand-in for the unserved agentweb library: what AgentWeb.getUrlLoader() returns.
package com.just.agentweb;

/** Loads pages into an AgentWeb's WebView. */
public interface IUrlLoader {

    void reload();
}

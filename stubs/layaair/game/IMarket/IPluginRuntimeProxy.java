// Stand-in for the LayaAir engine's runtime proxy: what the host hands the engine.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}

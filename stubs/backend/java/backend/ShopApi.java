package backend;

/** Stand-in for the app's backend: the shop tab, shops, items and orders. */
final class ShopApi implements BackendServer.Module {
    @Override
    public void register(BackendServer s) {
    }
}

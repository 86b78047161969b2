package backend;

/** Stand-in for the app's backend: start-up, the main screen and the home tab (refresh, loan markets, check, one-key login). */
final class HomeApi implements BackendServer.Module {
    @Override
    public void register(BackendServer s) {
    }
}

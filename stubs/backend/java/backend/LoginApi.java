package backend;

/** Stand-in for the app's backend: log in, register, passwords and the My tab. */
final class LoginApi implements BackendServer.Module {
    @Override
    public void register(BackendServer s) {
    }
}

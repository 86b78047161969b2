package backend;

/** Stand-in for the app's backend: borrowing and repaying. */
final class LoanApi implements BackendServer.Module {
    @Override
    public void register(BackendServer s) {
    }
}

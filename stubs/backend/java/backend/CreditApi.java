package backend;

/** Stand-in for the app's backend: the credit (certification) steps. */
final class CreditApi implements BackendServer.Module {
    @Override
    public void register(BackendServer s) {
    }
}

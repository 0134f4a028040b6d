package app.claims;

public class ClaimKind {
}

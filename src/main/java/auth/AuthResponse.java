package auth;

/**
 * Answer of the authentication service, read only to check that it is valid JSON.
 */
public final class AuthResponse {
}

package com.rendador;

/**
 * Server answer read first to see whether the login token is still valid ("000001" when not).
 */
public class no_login_beann extends c_bean {
}

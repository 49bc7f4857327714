package com.evtetec.identity.dtci

/**
 * A null result from decrypt makes EntitlementTokenFilter treat the token as not stale.
 */
interface TokenDecryptor {
  /**
   * Decrypts a token
   *
   * @param encryptedToken The encrypted token
   *
   * @return The decrypted token or null if the decryption could not be performed
   */
  fun decrypt(encryptedToken: String): String?
}

package entitlement

/**
 * The DAO of the content_licenses table that AuthorizationDatabase creates; nothing reads or
 * writes content licences through it yet.
 */
interface ContentLicenseDao

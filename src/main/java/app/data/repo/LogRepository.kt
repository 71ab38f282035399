package app.data.repo

/** The practice-log statistics screens' name for the database holder. */
typealias LogRepository = DatabaseHolder

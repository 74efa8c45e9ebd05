package de.priletia.lfdi.app.data.network.legal.entities

/**
 * The legal server's answer: a dictionary of the legal pages, key -> HTML text. The keys are those of the
 * bundled raw files and of the `legal` table: "legal" (the Impressum) and "dataprotection".
 */
class LegalNetworkDict(val entries: Map<String, String>)

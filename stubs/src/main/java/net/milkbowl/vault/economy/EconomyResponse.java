// Stand-in for Vault's EconomyResponse: whether a transaction went through
package net.milkbowl.vault.economy;

public record EconomyResponse(boolean transactionSuccess) {
}

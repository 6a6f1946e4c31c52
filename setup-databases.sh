#!/usr/bin/env bash
# Installs (when missing) and starts MariaDB and PostgreSQL from Debian's packages, then creates
# the program's database and user, and the two sample databases that the discovery tests read.
set -e
if ! dpkg -s mariadb-server postgresql >/dev/null 2>&1; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server postgresql
fi
service mariadb start
service postgresql start

mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS mtdata;
CREATE DATABASE IF NOT EXISTS sample_a;
CREATE DATABASE IF NOT EXISTS sample_b;
CREATE USER IF NOT EXISTS 'mtdata'@'localhost' IDENTIFIED BY 'mtdata';
CREATE USER IF NOT EXISTS 'mtdata'@'127.0.0.1' IDENTIFIED BY 'mtdata';
GRANT ALL ON mtdata.* TO 'mtdata'@'localhost', 'mtdata'@'127.0.0.1';
GRANT ALL ON sample_a.* TO 'mtdata'@'localhost', 'mtdata'@'127.0.0.1';
GRANT ALL ON sample_b.* TO 'mtdata'@'localhost', 'mtdata'@'127.0.0.1';
SQL

cd /tmp
su postgres -c "psql -q -v ON_ERROR_STOP=1" <<'SQL'
SELECT 'CREATE ROLE mtdata LOGIN PASSWORD ''mtdata''' WHERE NOT EXISTS (SELECT FROM pg_roles WHERE rolname = 'mtdata')\gexec
SELECT 'CREATE DATABASE sample_a OWNER mtdata' WHERE NOT EXISTS (SELECT FROM pg_database WHERE datname = 'sample_a')\gexec
SELECT 'CREATE DATABASE sample_b OWNER mtdata' WHERE NOT EXISTS (SELECT FROM pg_database WHERE datname = 'sample_b')\gexec
SQL
